/*
 * Updates a video stream's live-program fields from the channel schedule that covers the current
 * date. It loads one day of schedules, picks the channel whose tvChannel equals "chaine-" plus the
 * stream's channelSource, and copies in the first item whose bounds contain the date. When no
 * channel or no item matches, the fields are cleared.
 */
package app.schedule

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import java.util.Date

/**
 * Use case to resolve the current live program of a [VideoStreamDto] based on its channel source and the current date.
 *
 * @property getChannelScheduleUseCase The use case to load channel schedules.
 */
class ResolveLiveProgramUseCase(
    private val getChannelScheduleUseCase: ChannelScheduleLoader
) : VideoStreamRefresher {

    /**
     * Changes the passed DTO in place and always returns success with it; a failed schedule load
     * leaves its fields untouched.
     */
    override suspend fun refreshVideoStream(
        videoStreamDto: VideoStreamDto,
        currentDate: Date
    ): CommonResult<VideoStreamDto> {
        getChannelScheduleUseCase.loadChannelSchedules(
            startDate = currentDate,
            numOfDaysToLoad = 1
        ).let { channelSchedules ->
            if (channelSchedules.status == Status.SUCCESS) {
                val channel = channelSchedules.data?.find {
                    // For example, channelSource 5 matches only a schedule whose tvChannel is
                    // chaine-5.
                    it.tvChannel == "chaine-${videoStreamDto.channelSource}"
                }

                if (channel == null) {
                    videoStreamDto.clearDirectFields()
                } else {
                    // Because firstOrNull is used, overlapping items resolve to the first one in
                    // list order.
                    channel.items.firstOrNull {
                        with(DateTimeUtil) {
                            currentDate.isWithinBounds(it.dateStart, it.dateEnd)
                        }
                    }?.also {
                        videoStreamDto.applyScheduleContent(it)
                    } ?: videoStreamDto.clearDirectFields()
                }
            }
        }

        return CommonResult.success(videoStreamDto)
    }

    private fun VideoStreamDto.clearDirectFields() {
        directImages = null
        directLabel = null
        startDate = null
        endDate = null
    }

    private fun VideoStreamDto.applyScheduleContent(content: ChannelScheduleContentDto) {
        directImages = content.seriesImage
        startDate = content.dateStart
        endDate = content.dateEnd
        // Prefers the series title and falls back to the episode title, which may also be null.
        directLabel = content.serieTitle ?: content.episodeTitle
    }

    companion object
}
