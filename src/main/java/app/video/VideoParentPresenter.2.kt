package app.video

import com.sydarix.qub.common.media.dto.VideoParentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface VideoParentPresenter {
    /**
     * Null means no resume state has been published yet.
     */
    fun observeState(): StateFlow<VideoParentResumeUiState?>
    /**
     * Work started here runs in the caller's scope and ends when that scope is cancelled.
     */
    fun bindVideo(coroutineScope: CoroutineScope, videoParentDto: VideoParentDto)
}
