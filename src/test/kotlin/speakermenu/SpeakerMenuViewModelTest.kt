/*
 * Assembles the speaker service from two fake providers, wraps it in SpeakerMenuViewModel through
 * a ViewModelProvider, and steps the paused main looper to follow the menu from opening to
 * closing. The bluetooth fake always reports the headphones as both its only speaker and its
 * current one, and the cast fake reports nothing. Both fakes record their release calls in the
 * fields below.
 */
package speakermenu

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.auth.session.SessionStore
import app.speaker.DefaultSpeakerItemFactory
import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemProvider
import app.speaker.SpeakerItemService
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import java.time.Duration
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import threading.MainHandler
import un.speaker.GetActiveSpeakerItemUseCase
import un.speaker.GetAvailableSpeakerItemsUseCase
import usecase.ChangeSpeakerUseCase
import usecase.ShouldDismissSpeakerMenuUseCase

/** The speaker menu's view model over the speaker service, as the Koin definitions join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeakerMenuViewModelTest {
    private val headphones = SpeakerItem(SpeakerType.BLUETOOTH, "Headphones")
    /**
     * Set by the bluetooth fake's dispose and counted by the cast fake's stop; these are read at
     * the end to see what closing the menu released.
     */
    private var bluetoothDisposed = false
    private var castStops = 0

    private val bluetooth = object : SpeakerItemProvider {
        override fun start(coroutineScope: CoroutineScope) = Unit
        override fun getSpeakers(): StateFlow<List<SpeakerItem>> = MutableStateFlow(listOf(headphones))
        override fun getCurrentSpeaker(): StateFlow<SpeakerItem?> = MutableStateFlow(headphones)
        override fun dispose() { bluetoothDisposed = true }
    }
    private val cast = object : RouteSpeakerItemProvider {
        override fun init(coroutineScope: CoroutineScope) = Unit
        override fun getSpeakers(): StateFlow<List<SpeakerItem>> = MutableStateFlow(emptyList())
        override fun getCurrentSpeaker(): StateFlow<SpeakerItem?> = MutableStateFlow(null)
        override fun stop() { castStops++ }
        override fun startDiscovery(coroutineScope: CoroutineScope) = Unit
    }

    @Test
    fun menuShowsTheActiveSpeakerAndTheChoicesEndsDiscoveryAndReleasesSpeakersWhenClosed() {
        val factory = DefaultSpeakerItemFactory()
        val active = GetActiveSpeakerItemUseCase(bluetooth, cast, factory)
        val service = SpeakerItemService(bluetooth, cast, GetAvailableSpeakerItemsUseCase(bluetooth, cast, factory, active), active,
            MainHandler(Looper.getMainLooper()))
        // A SessionStore whose every method throws with that method's name, so the test fails if
        // the view model touches the session during this flow.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ -> error(m.name) } as SessionStore
        val store = ViewModelStore()
        // Going through a ViewModelStore lets store.clear() run the view model's clearing, which
        // the last assertions depend on.
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SpeakerMenuViewModel(service, object : ChangeSpeakerUseCase {}, object : ShouldDismissSpeakerMenuUseCase {}, session) as T
        })[SpeakerMenuViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(headphones, viewModel.activeSpeaker.value)
        // With headphones playing, this device leads the choices so playback can come back to it.
        assertEquals(listOf(SpeakerItem(SpeakerType.DEVICE), headphones), viewModel.availableSpeakers.value)
        assertEquals(false, viewModel.castDiscovery.value)

        // Advances the main looper's clock by eight seconds and runs whatever falls due.
        // Afterwards the view model reports castDiscovery true, and the cast provider has been
        // stopped once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(true, viewModel.castDiscovery.value)
        assertEquals(1, castStops)

        // Clearing disposes the bluetooth provider and stops the cast provider a second time, for
        // two stops in all.
        store.clear()
        assertTrue(bluetoothDisposed)
        assertEquals(2, castStops)
    }
}
