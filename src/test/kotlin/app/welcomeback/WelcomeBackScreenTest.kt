/*
 * Drives the welcome back screen with remote keys, over the main screen of a started app whose
 * configuration is served from configServer. The sequence matters. Touch mode is turned off before
 * the activity is built. config.baseUrl is set before the fetch. The main screen is opened first,
 * so that leaving welcome back lands on it.
 */
package app.welcomeback

import ade.tv.main.ui.MainActivity
import android.os.Looper
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import app.browse.configServer
import app.browse.stopApp
import app.config2.AppConfigSource
import app.core.MainNavDirections
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The welcome back screen on a TV (out of touch mode), opened over the main screen with no saved session: "add an
 * account" has the focus, DOWN reaches "continue as guest", and OK there goes back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeBackScreenTest {
    private val server = configServer()

    @After
    fun stop() = stopApp(server)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withNoSavedSessionTheRemoteStartsOnAddAnAccountAndReachesContinueAsGuest() {
        // With touch mode off, the buttons take focus from keys as on a TV. With it on, isFocused
        // checks would not reflect D-pad moves.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        host.navController.navigate(MainNavDirections.mainFragment())
        idle()
        // Opened on top of the main fragment, so that destination stays on the back stack.
        host.navController.navigate(MainNavDirections.authWelcomeBack(false))
        idle()
        val screen = (host.childFragmentManager.primaryNavigationFragment as WelcomeBackFragment).requireBinding()

        // Sends one key press through the view root, as a remote would: down, then up, then drains
        // the looper. Marking the window focused first lets the view root deliver the keys to the
        // focused view.
        fun press(code: Int) = with(activity.window.decorView.viewRootImpl) {
            windowFocusChanged(true)
            dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            idle()
        }
        assertTrue(screen.addSessionButton.isFocused)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(screen.continueGuestButton.isFocused)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // OK on "continue as guest" pops back to the main fragment, not to a new screen.
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }
}
