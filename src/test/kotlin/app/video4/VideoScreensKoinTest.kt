package app.video4

import android.os.Looper
import app.config2.AppConfigSource
import app.video.VideoParentViewModel
import com.sydarix.qub.common.configuration.ConfigState
import live.stream.VideoStreamViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.splash.SplashViewModel

/** Once configured, the started app's modules build the video screens' models (VOD details, live stream, show) with their playlist and position sources. */
@RunWith(RobolectricTestRunner::class)
class VideoScreensKoinTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("config.baseUrl")
        server.shutdown()
    }

    @Test
    fun theConfiguredAppBuildsTheVideoScreensModels() {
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

        koin.get<VideoDetailsViewModel>().cancelRefreshTimer()
        koin.get<VideoStreamViewModel>()
        koin.get<VideoParentViewModel>()
        koin.get<PlaybackPositionProvider>()
    }
}
