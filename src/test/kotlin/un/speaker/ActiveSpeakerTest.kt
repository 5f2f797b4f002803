/*
 * Runs GetActiveSpeakerItemUseCase on a background scope over two fake providers. Their current
 * speakers are plain state flows that the test sets directly. Because collection happens on
 * Dispatchers.Default, each change is checked by polling rather than by idling a looper.
 */
package un.speaker

import app.speaker.DefaultSpeakerItemFactory
import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemProvider
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class ActiveSpeakerTest {

    private val bluetooth = MutableStateFlow<SpeakerItem?>(null)
    private val cast = MutableStateFlow<SpeakerItem?>(null)

    private val bluetoothProvider = object : SpeakerItemProvider {
        override fun start(coroutineScope: CoroutineScope) = Unit
        override fun getSpeakers(): StateFlow<List<SpeakerItem>> = MutableStateFlow(emptyList())
        override fun getCurrentSpeaker(): StateFlow<SpeakerItem?> = bluetooth
        override fun dispose() = Unit
    }
    private val castProvider = object : RouteSpeakerItemProvider {
        override fun init(coroutineScope: CoroutineScope) = Unit
        override fun getSpeakers(): StateFlow<List<SpeakerItem>> = MutableStateFlow(emptyList())
        override fun getCurrentSpeaker(): StateFlow<SpeakerItem?> = cast
        override fun stop() = Unit
        override fun startDiscovery(coroutineScope: CoroutineScope) = Unit
    }

    /**
     * Notes the active type, applies the change, then polls every 10 ms until the type differs or
     * five seconds pass, and returns what it reads. A change that never lands returns the old
     * type, so the assertion fails.
     */
    private fun activeAfter(update: () -> Unit): SpeakerType {
        val before = useCase.activeSpeakerItemFlow().value.speakerType
        update()
        val deadline = System.currentTimeMillis() + 5000
        while (useCase.activeSpeakerItemFlow().value.speakerType == before && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return useCase.activeSpeakerItemFlow().value.speakerType
    }

    private val useCase = GetActiveSpeakerItemUseCase(bluetoothProvider, castProvider, DefaultSpeakerItemFactory())

    @Test
    fun aCastSpeakerWinsOverBluetoothAndTheDeviceIsTheFallback() {
        val scope = CoroutineScope(Dispatchers.Default)
        useCase.start(scope)
        assertEquals(SpeakerType.BLUETOOTH, activeAfter { bluetooth.value = SpeakerItem(SpeakerType.BLUETOOTH, "Headphones") })
        assertEquals(SpeakerType.CAST, activeAfter { cast.value = SpeakerItem(SpeakerType.CAST, "Living room") })
        // With both current speakers cleared, the device is the active type.
        assertEquals(SpeakerType.DEVICE, activeAfter { bluetooth.value = null; cast.value = null })
        scope.cancel()
    }
}
