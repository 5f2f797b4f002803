/*
 * Gathers the available and active speakers from two use cases into local state flows and exposes
 * them read-only. start() launches collectors that copy each use-case flow into availableSpeakers
 * and activeSpeaker. It then schedules a main-handler task that stops cast route discovery after
 * 8000 ms and emits true on castDiscovering, and only after that starts the use cases. dispose()
 * drops pending handler work, including that delayed stop, and releases both providers.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import threading.MainHandler
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.AvailableSpeakerItemsUseCase

class SpeakerItemService(
    private val bluetoothSpeakerItemProvider: SpeakerItemProvider,
    private val castSpeakerItemProvider: RouteSpeakerItemProvider,
    private val getAvailableSpeakerItemsUseCase: AvailableSpeakerItemsUseCase,
    private val getActiveSpeakerItemUseCase: ActiveSpeakerItemUseCase,
    private val handler: MainHandler
) : AvailableSpeakerItemProvider {

    private val availableSpeakers = MutableStateFlow<List<SpeakerItem>>(emptyList())
    private val activeSpeaker = MutableStateFlow<SpeakerItem?>(null)
    /**
     * Starts false; only runStopCastDiscovery changes it, setting it to true, and getAvailable
     * exposes it.
     */
    private val castDiscovering = MutableStateFlow(false)

    override fun start(coroutineScope: CoroutineScope) {
        // Observing comes before startProviders so the collectors are already launched when the
        // use cases begin.
        startObserving(coroutineScope)
        stopCastRoutesDiscoveryAfterDelay(coroutineScope)
        startProviders(coroutineScope)
    }

    override fun getSpeakers(): StateFlow<List<SpeakerItem>> = availableSpeakers.asStateFlow()

    override fun getCurrentSpeaker(): StateFlow<SpeakerItem?> = activeSpeaker.asStateFlow()

    override fun getAvailable(): StateFlow<Boolean> = castDiscovering.asStateFlow()

    override fun dispose() {
        // A null token removes every pending callback, so disposing within the 8 seconds cancels
        // the scheduled discovery stop.
        handler.removeCallbacksAndMessages(null)
        bluetoothSpeakerItemProvider.dispose()
        castSpeakerItemProvider.stop()
    }

    private fun startProviders(coroutineScope: CoroutineScope) {
        getAvailableSpeakerItemsUseCase.start(coroutineScope)
        getActiveSpeakerItemUseCase.start(coroutineScope)
    }

    private fun startObserving(coroutineScope: CoroutineScope) {
        observeAvailableSpeakers(coroutineScope)
        observeActiveSpeaker(coroutineScope)
    }

    private fun observeActiveSpeaker(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            getActiveSpeakerItemUseCase.activeSpeakerItemFlow().collect {
                activeSpeaker.emit(it)
            }
        }
    }

    private fun observeAvailableSpeakers(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            getAvailableSpeakerItemsUseCase.availableSpeakerItemsFlow().collect {
                availableSpeakers.emit(it)
            }
        }
    }

    // Stops cast route discovery after 8 seconds and then flags it on the state flow.
    private fun stopCastRoutesDiscoveryAfterDelay(coroutineScope: CoroutineScope) {
        handler.postDelayed({ runStopCastDiscovery(this, coroutineScope) }, 8000L)
    }

    companion object {
        // The delayed stop itself; the player's posted actions run it too.
        @JvmStatic
        fun runStopCastDiscovery(service: SpeakerItemService, coroutineScope: CoroutineScope) {
            service.castSpeakerItemProvider.stop()
            // The provider stops at once on the handler's thread, while the flag is set later from
            // a coroutine in the given scope.
            coroutineScope.launch {
                service.castDiscovering.emit(true)
            }
        }
    }
}
