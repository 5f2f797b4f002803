package app.schedule

import app.schedule3.ChannelScheduleFetcher
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import uk.melvotor.ChannelScheduleLoader
import java.util.Date

/**
 * Adapts ChannelScheduleFetcher to ChannelScheduleLoader, passing the arguments and the result
 * through unchanged.
 */
class ChannelScheduleAdapter(
    private val channelScheduleProvider: ChannelScheduleFetcher
) : ChannelScheduleLoader {

    override suspend fun loadChannelSchedules(
        startDate: Date,
        numOfDaysToLoad: Int
    ): CommonResult<List<ChannelScheduleDto>> =
        channelScheduleProvider.fetchSchedules(startDate, numOfDaysToLoad)
}
