package app.video

import app.content.flow.ContentFlow
import app.coroutine.ScreenHost
import com.sydarix.qub.common.media.dto.VideoParentDto

interface VideoParentPresenter {
    fun bindVideo(screenHost: ScreenHost, videoParent: VideoParentDto)
    fun observeState(): ContentFlow<VideoParentResumeUiState>
}
