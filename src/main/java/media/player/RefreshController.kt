/*
 * Defines a controller that reacts to a selected media item within a caller's scope, publishes
 * refresh states and stops.
 */
package media.player

import com.sydarix.qub.common.home.RefreshStateEnum
import kotlinx.coroutines.CoroutineScope
import com.sydarix.qub.common.media.dto.PlayableMedia
import kotlinx.coroutines.flow.SharedFlow

interface RefreshController {
    fun onContentSelected(mediaDetails: PlayableMedia?, scope: CoroutineScope)

    fun getRefreshState(): SharedFlow<RefreshStateEnum>
    fun stop()
}
