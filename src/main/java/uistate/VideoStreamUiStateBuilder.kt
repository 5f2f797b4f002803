package uistate

import app.cardstate.ItemUiState
import com.sydarix.qub.common.media.dto.VideoStreamDto

/**
 * Maps a [VideoStreamDto] into an [ItemUiState].
 */
interface VideoStreamUiStateBuilder {
    /**
     * Defaults request complete info with a resolution timestamp of zero.
     */
    fun buildVideoStreamItemUiState(
        videoStreamDto: VideoStreamDto,
        completeInfoNeeded: Boolean = true,
        resolutionTimestamp: Long = 0L,
    ): ItemUiState
}
