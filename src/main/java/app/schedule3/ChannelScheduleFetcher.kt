/*
 * Declares a suspending fetch of schedules from a start date, where the list and its entries are
 * nullable.
 */
package app.schedule3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import java.util.Date

interface ChannelScheduleFetcher {
    suspend fun fetchSchedules(startDate: Date, numOfDaysToLoad: Int): CommonResult<out List<ChannelScheduleDto?>?>
}
