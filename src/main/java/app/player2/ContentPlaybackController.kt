package app.player2

import androidx.lifecycle.y_2
import com.sydarix.qub.common.media.dto.library.ContentDto
import iz.b0_2

interface ContentPlaybackController {
  fun bindLifecycle(lifecycleOwner: y_2)
  /**
   * Null content is accepted, and the result for it is left to the implementation.
   */
  fun isContentPlayable(contentDto: ContentDto?): Boolean
  fun observePlayable(): b0_2<Boolean>
}
