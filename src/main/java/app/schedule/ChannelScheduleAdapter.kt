package app.schedule

import app.schedule3.ChannelScheduleFetcher
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import java.util.Date

/**
 * Adapts ChannelScheduleFetcher to ChannelScheduleLoader, passing the arguments through and the result
 * without its null entries.
 */
class ChannelScheduleAdapter(
    private val channelScheduleProvider: ChannelScheduleFetcher
) : ChannelScheduleLoader {

    override suspend fun loadChannelSchedules(
        startDate: Date,
        numOfDaysToLoad: Int
    ): CommonResult<List<ChannelScheduleDto>?> =
        channelScheduleProvider.fetchSchedules(startDate, numOfDaysToLoad).let { CommonResult(it.status, it.data?.filterNotNull(), it.exception) }
}
