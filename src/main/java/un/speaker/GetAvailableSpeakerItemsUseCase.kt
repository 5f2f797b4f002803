/*
 * Publishes the Bluetooth speakers followed by the cast speakers. The list is recomputed whenever
 * either list or the active speaker changes. start first starts the active-speaker use case, then
 * launches the collector, then starts the providers and cast discovery. When the active speaker's
 * type is not DEVICE, a default item is put at the head of the list.
 */
package un.speaker

import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemFactory
import app.speaker.SpeakerItemProvider
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GetAvailableSpeakerItemsUseCase(
    private val bluetoothSpeakerItemProvider: SpeakerItemProvider,
    private val castSpeakerItemProvider: RouteSpeakerItemProvider,
    private val speakerItemFactory: SpeakerItemFactory,
    private val getActiveSpeakerItemUseCase: ActiveSpeakerItemUseCase
) : AvailableSpeakerItemsUseCase {
    /**
     * There is no replay and no buffer, so lists emitted while no one collects are lost. A late
     * subscriber waits for the next change.
     */
    private val availableSpeakerItems = MutableSharedFlow<List<SpeakerItem>>()

    override fun start(coroutineScope: CoroutineScope) {
        // Also starts the active-speaker use case, whose flow is one of the inputs combined in
        // observeFlows.
        getActiveSpeakerItemUseCase.start(coroutineScope)
        observeFlows(coroutineScope)
        startProviderFlows(coroutineScope)
    }

    override fun availableSpeakerItemsFlow(): SharedFlow<List<SpeakerItem>> = availableSpeakerItems.asSharedFlow()

    private fun startProviderFlows(coroutineScope: CoroutineScope) {
        bluetoothSpeakerItemProvider.start(coroutineScope)
        castSpeakerItemProvider.init(coroutineScope)
        // Unlike the active-speaker use case, this also starts cast discovery on the cast
        // provider.
        castSpeakerItemProvider.startDiscovery(coroutineScope)
    }

    private suspend fun updateAvailableSpeakerItems(availableSpeakerItems: MutableList<SpeakerItem>) {
        // The active speaker is read at emit time. For example, Bluetooth [A] and cast [B] with an
        // active speaker whose type is not DEVICE gives [default, A, B]. With a DEVICE speaker
        // active it gives [A, B].
        if (isActiveSpeakerNonDevice()) {
            availableSpeakerItems.add(0, speakerItemFactory.createDefaultSpeakerItem())
        }
        this.availableSpeakerItems.emit(availableSpeakerItems)
    }

    private fun observeFlows(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            combine(
                bluetoothSpeakerItemProvider.getSpeakers(),
                castSpeakerItemProvider.getSpeakers(),
                getActiveSpeakerItemUseCase.activeSpeakerItemFlow()
            ) { bluetoothSpeakers, castSpeakers, _ ->
                bluetoothSpeakers + castSpeakers
            }.collect { speakerItems ->
                updateAvailableSpeakerItems(speakerItems.toMutableList())
            }
        }
    }

    private fun isActiveSpeakerNonDevice(): Boolean =
        getActiveSpeakerItemUseCase.activeSpeakerItemFlow().value.speakerType != SpeakerType.DEVICE
}
