/*
 * Binds a VideoParentDto within a caller's coroutine scope and exposes resume UI state as a
 * StateFlow.
 */
package app.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import com.sydarix.qub.common.media.dto.VideoParentDto

interface VideoParentPresenter {
    fun bindVideo(coroutineScope: CoroutineScope, videoParentDto: VideoParentDto)
    fun observeState(): StateFlow<VideoParentResumeUiState?>
}
