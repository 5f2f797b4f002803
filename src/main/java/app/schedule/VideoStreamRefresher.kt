/*
 * Declares a suspending refresh that returns an updated video stream for a given current date.
 */
package app.schedule

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoStreamDto
import java.util.Date

interface VideoStreamRefresher {
    suspend fun refreshVideoStream(videoStreamDto: VideoStreamDto, currentDate: Date): CommonResult<VideoStreamDto>
}
