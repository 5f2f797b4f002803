/*
 * Feeds a PlayerChromeClient hand-built console messages and records what it passes to a
 * list-backed error handler, checking which script errors it maps before and after READY is
 * dispatched through a setup dispatcher on the main looper.
 */
package webview

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.webkit.ConsoleMessage
import app.events2.SetupEventDispatcher
import com.longtailvideo.jwplayer.core.events.SetupEvent
import errors.PlayerErrorHandler
import event.bridge.LevelEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A script that fails to load before the player is ready becomes a player error code; after READY nothing is mapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerChromeClientTest {

    /**
     * Each report becomes one string, the code alone or code and message joined by a space, so one
     * list comparison checks the calls, their order and which method was used.
     */
    private class Errors : PlayerErrorHandler {
        val reported = mutableListOf<String>()
        override fun reportError(code: Int) { reported += "$code" }
        override fun reportErrorWithMessage(code: Int, message: String) { reported += "$code $message" }
    }

    private fun error(source: String) = ConsoleMessage("failed", source, 1, ConsoleMessage.MessageLevel.ERROR)

    @Test
    fun loadErrorsBeforeReadyAreReportedByTheirScript() {
        val setup = SetupEventDispatcher(Handler(Looper.getMainLooper()))
        val errors = Errors()
        val client = PlayerChromeClient(setup, errors)

        client.onConsoleMessage(error("https://player.test/html5_provider_mobile.js"))
        client.onConsoleMessage(error("https://player.test/ima-plugin-sdk.js"))
        // A log-level message, and an error from a script with no mapping, are both expected to
        // add nothing.
        client.onConsoleMessage(ConsoleMessage("note", "https://player.test/related.js", 1, ConsoleMessage.MessageLevel.LOG))
        client.onConsoleMessage(error("https://player.test/other.js"))
        assertEquals(listOf("104001", "304005 Failed to load a component of the player"), errors.reported)

        setup.dispatch(SetupEvent.READY, LevelEvent(null))
        // Idling runs any work posted to the dispatcher's main-looper handler before the next
        // message is sent.
        shadowOf(Looper.getMainLooper()).idle()
        client.onConsoleMessage(error("https://player.test/related.js"))
        assertEquals(2, errors.reported.size)
    }
}
