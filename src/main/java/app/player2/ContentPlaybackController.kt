/*
 * Contract that binds to a lifecycle owner, decides whether content can be played, and publishes
 * playability as a shared flow.
 */
package app.player2

import androidx.lifecycle.LifecycleOwner
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.SharedFlow

interface ContentPlaybackController {
  fun bindLifecycle(lifecycleOwner: LifecycleOwner)
  fun isContentPlayable(contentDto: ContentDto?): Boolean
  fun observePlayable(): SharedFlow<Boolean>
}
