/*
 * Mounts the sign-in fragment in a bare host activity, with a Koin container that holds only its
 * view model and a logger. A mock web server answers the device-code request. The code reaches the
 * screen only after work the test does not run directly, so the test polls the main looper until
 * the step list holds four chips. It then reads each chip's text and the title. The server starts
 * when the test instance is built, and it is shut down, along with Koin, after each test.
 */
package ade.tv.main.ui.signIn

import ade.tv.main.base.platform.activity.IAttachableActivity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.browse.configOf
import app.browse.ottAuthService
import app.config2.ConnectConfigDto
import app.signin.SignInVm
import app.socket.TimberLogger
import app.ui.ScreenGate
import logging.Logger2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webauth.WebAuthUrlUseCase

/** The sign-in screen, once resumed, asks the device flow for a code and shows it, one chip a character, under the activation URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreenTest {
    private val server = MockWebServer().apply { start() }

    /**
     * A FragmentActivity that also implements IAttachableActivity, with both registration methods
     * left empty.
     */
    class Host : FragmentActivity(), IAttachableActivity {
        override fun registerFragment(fragment: ScreenGate) {}
        override fun unregisterFragment(fragment: ScreenGate) {}
    }

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theDeviceCodeOfTheAuthFlowIsShown() {
        // Points the auth service at the mock server's root. urlAndroidTV is the value later
        // expected in the title text.
        val connect = ConnectConfigDto(url = server.url("/").toString(), clientId = "tv", urlAndroidTV = "http://tv/activate")
        val config = configOf("getLocaleConfig" to connect)
        val service = ottAuthService(config)
        // The only queued reply is the device-code response: user_code AB12 is expected back as
        // four chips, and the request path as /api/device.
        server.enqueue(MockResponse().setBody("""{"device_code":"D1","user_code":"AB12","verification_url":"http://x","interval":60}"""))
        // SignInVm is registered as a factory built on this same config, so any SignInVm resolved
        // from Koin talks to the mock server.
        startKoin { modules(module { factory { SignInVm(service, WebAuthUrlUseCase(config)) }; single<Logger2> { TimberLogger() } }) }

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = SignInFragment().apply { arguments = bundleOf("shouldNavigateToHome" to false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val chips = screen.requireBinding().stepList
        // Polls for up to ten seconds, draining the main looper every 20 ms, until the adapter
        // holds four items, one for each character of AB12. Once the deadline passes, check fails
        // the test with "no code shown".
        val deadline = System.currentTimeMillis() + 10_000
        while (chips.adapter!!.itemCount != 4) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "no code shown" }
            Thread.sleep(20)
        }
        // One more idle runs any main-thread work still pending before chipText looks up the view
        // holders.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("AB12", (0 until 4).joinToString("") { chipText(chips, it) })
        assertEquals("http://tv/activate", screen.requireBinding().titleText.text.toString())
        // takeRequest returns the first request the server received, so this checks that the
        // device-code call came first.
        assertEquals("/api/device", server.takeRequest().path)
    }

    /**
     * Reads the TextView of the item at a position. The !! fails the test if no view holder is
     * bound there.
     */
    private fun chipText(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position)!!.itemView as TextView).text.toString()
}
