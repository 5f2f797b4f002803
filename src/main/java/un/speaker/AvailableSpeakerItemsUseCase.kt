/*
 * Declares a use case, started in a caller's scope, that publishes lists of available speakers.
 */
package un.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface AvailableSpeakerItemsUseCase {
    fun start(coroutineScope: CoroutineScope)
    fun availableSpeakerItemsFlow(): SharedFlow<List<SpeakerItem>>
}
