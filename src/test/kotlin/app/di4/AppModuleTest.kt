package app.di4

import ade.tv.main.ui.MainActivity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.auth3.AuthCheck
import app.config2.AppConfigSource
import app.imagecache.CacheInvalidator
import app.player.PlayerSharedViewModel
import com.sydarix.qub.common.configuration.ConfigState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.splash.SplashViewModel

/**
 * The app's modules include di4's: once the splash has the configuration (served here from
 * MockWebServer), the image cache check and the shared player resolve, and the launcher activity
 * resumes on them.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("config.baseUrl")
        server.shutdown()
    }

    @Test
    fun afterTheConfigurationTheAuthCheckAndTheSharedPlayerResolveAndMainActivityResumes() {
        server.enqueue(MockResponse().setBody(javaClass.getResource("/config/online-config.json")!!.readText()))
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        val config = koin.get<AppConfigSource>()
        koin.get<SplashViewModel>().fetchOnlineConfiguration()
        val deadline = System.currentTimeMillis() + 10_000
        while (config.configLiveData.value != ConfigState.DOWNLOADED) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "no configuration: ${config.configLiveData.value}" }
            Thread.sleep(20)
        }

        assertTrue(koin.get<AuthCheck>() is CacheInvalidator)
        koin.get<PlayerSharedViewModel>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }
}
