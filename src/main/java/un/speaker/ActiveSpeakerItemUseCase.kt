/*
 * Declares a use case, started in a caller's scope, that exposes the active speaker as a state
 * flow.
 */
package un.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface ActiveSpeakerItemUseCase {
    fun start(coroutineScope: CoroutineScope)
    fun activeSpeakerItemFlow(): StateFlow<SpeakerItem>
}
