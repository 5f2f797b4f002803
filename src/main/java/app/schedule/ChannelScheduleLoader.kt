/*
 * Declares a suspending loader that returns channel schedules for a number of days from a start
 * date.
 */
package app.schedule

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import java.util.Date

interface ChannelScheduleLoader {
    suspend fun loadChannelSchedules(startDate: Date, numOfDaysToLoad: Int): CommonResult<List<ChannelScheduleDto>?>

}
