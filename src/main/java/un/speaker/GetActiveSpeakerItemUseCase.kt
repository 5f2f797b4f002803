/*
 * Merges the current speakers of the cast and Bluetooth providers into one state flow, preferring
 * the cast speaker. start launches the collector and then starts both providers. Only
 * setActiveSpeakerItem writes the flow.
 */
package un.speaker

import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemFactory
import app.speaker.SpeakerItemProvider
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Starts the Bluetooth and cast speaker item providers and tracks the current speaker,
 * falling back to the default speaker item when neither provider has one.
 */
class GetActiveSpeakerItemUseCase(
    private val bluetoothSpeakerItemProvider: SpeakerItemProvider,
    private val castSpeakerItemProvider: RouteSpeakerItemProvider,
    private val speakerItemFactory: SpeakerItemFactory
) : ActiveSpeakerItemUseCase {
    /**
     * Seeded with a default item, so the value is never empty before the providers report. As a
     * StateFlow it skips a value equal to the current one.
     */
    private val activeSpeakerItem = MutableStateFlow<SpeakerItem>(speakerItemFactory.createDefaultSpeakerItem())

    override fun start(coroutineScope: CoroutineScope) {
        observeProviderFlows(coroutineScope)
        startProviderFlows(coroutineScope)
    }

    override fun activeSpeakerItemFlow(): StateFlow<SpeakerItem> = activeSpeakerItem.asStateFlow()

    private fun startProviderFlows(coroutineScope: CoroutineScope) {
        bluetoothSpeakerItemProvider.start(coroutineScope)
        castSpeakerItemProvider.init(coroutineScope)
    }

    private fun observeProviderFlows(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // combine waits until both flows have emitted once, then re-runs on every change of
            // either. For example, cast null with a Bluetooth headset gives the headset, and a
            // cast device with the headset gives the cast device.
            combine(
                castSpeakerItemProvider.getCurrentSpeaker(),
                bluetoothSpeakerItemProvider.getCurrentSpeaker()
            ) { castDevice, btDevice ->
                castDevice ?: btDevice
            }.collect(::setActiveSpeakerItem)
        }
    }

    /**
     * When both providers report null, a new default item replaces it, so the exposed value is
     * never null.
     */
    private suspend fun setActiveSpeakerItem(activeSpeakerItem: SpeakerItem?) {
        this.activeSpeakerItem.emit(activeSpeakerItem ?: speakerItemFactory.createDefaultSpeakerItem())
    }
}
