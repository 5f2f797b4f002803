package ottvod

import android.os.Looper
import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.browse.silence
import java.util.concurrent.CopyOnWriteArrayList
import okio.Buffer
import app.config2.AppConfigSource
import kotlinx.coroutines.runBlocking
import com.google.android.exoplayer2.ui.PlayerView
import com.sydarix.videoplayer.exception.PlayerType
import errors.PlayerException
import events.PlaybackEventListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import player.PlayerControlsListener
import player.VideoPlayerParams

/** The video screen that hosts the OTT VOD player: it hands the player its params and hears its events, and when playback can't go on. */
class VideoScreen(referenceId: String = "ref-42", params: VideoPlayerParams = VideoPlayerParams(referenceId = referenceId, autoPlay = true)) : Fragment(), PlayerControlsListener, PlaybackEventListener {
    val events = mutableListOf<PlayerException>()
    var finished = 0
    override fun onFinished() { finished++ }
    override val playbackState = MutableLiveData(params)
    override fun onPlay() = Unit
    override fun onSeek() = Unit
    override fun onError() = Unit
    override fun onAdClicked() = Unit
    override fun onComplete() = Unit
    override fun onStop2() = Unit
    override fun onResume2() = Unit
    override fun onBuffering() = Unit
    override fun onEvent(event: PlayerException) { events += event }
    override fun setFullscreen(fullscreen: Boolean) = Unit
}

/**
 * The configuration and the catalog's playback service on this machine, where the "config.baseUrl" and
 * "catalog.baseUrl" settings point: the catalog serves ref-42 of the configuration's account (bc, policy
 * key bck), a two-minute video with an MP4 and an HLS source, whose media is a minute of silence; the progress
 * service keeps the progressions posted ([posted]); anything else gets a 404.
 */
class CatalogServer : AutoCloseable {
    val posted = CopyOnWriteArrayList<String>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/configurations/")) MockResponse().setBody(
                    javaClass.getResource("/config/online-config.json")!!.readText().replace("http://127.0.0.1/", url("/").toString())
                ) else if (request.path == "/playback/accounts/bc/videos/ref:ref-42" && request.getHeader("BCOV-Policy") == "bck") MockResponse().setBody(
                    """{"id":"6301","name":"Episode 1","reference_id":"ref-42","duration":120000,"economics":"AD_SUPPORTED",
                      "sources":[{"type":"application/x-mpegURL","src":"${url("/media/6301.m3u8")}"},
                                 {"container":"MP4","type":"video/mp4","src":"${url("/media/6301.mp4")}"}]}"""
                ) else if (request.path!!.startsWith("/media/")) MockResponse().setBody(Buffer().write(silence()))
                else if (request.method == "POST" && request.path == "/progress/v1/progressions")
                    MockResponse().setResponseCode(204).also { posted += request.body.readUtf8() }
                else MockResponse().setResponseCode(404)
        }
        start()
        System.setProperty("catalog.baseUrl", url("/playback/").toString())
        System.setProperty("config.baseUrl", url("/").toString())
    }

    /** The configuration, fetched as the splash does before a player starts. */
    fun fetchConfig() = runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }

    fun url(path: String) = server.url(path).toString()

    override fun close() {
        System.clearProperty("catalog.baseUrl")
        System.clearProperty("config.baseUrl")
        server.shutdown()
    }
}

/** Runs the main looper until [done] holds, while the catalog's answer comes from another thread. */
fun idleUntil(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The OTT VOD player, started under its video screen with the app's Koin, plays the catalog's video for the screen's params. */
@RunWith(RobolectricTestRunner::class)
class OttVodPlayerFragmentTest {
    private val catalog = CatalogServer()

    @After
    fun stop() {
        stopKoin()
        catalog.close()
    }

    private fun startPlayer(screen: VideoScreen): OttVodPlayerFragment {
        catalog.fetchConfig()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        return OttVodPlayerFragment.newInstance().also {
            screen.childFragmentManager.beginTransaction().add(it, "player").commitNow()
        }
    }

    @Test
    fun thePlayerPlaysTheCatalogsVideoForTheScreensReferenceFromItsProgress() {
        val screen = VideoScreen(params = VideoPlayerParams(referenceId = "ref-42", autoPlay = true, progress = 25.0))
        val exoPlayer = (startPlayer(screen).view as PlayerView).player!!

        idleUntil("the served video") { exoPlayer.currentMediaItem != null }
        // The video has a duration, so its MP4 source plays, as soon as it is ready.
        assertEquals(catalog.url("/media/6301.mp4"), exoPlayer.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(true, exoPlayer.playWhenReady)
        // A resumed video starts at its progress: a quarter of its two minutes.
        assertEquals(30_000.0, exoPlayer.currentPosition.toDouble(), 1_000.0)
    }

    @Test
    fun withTheControlsHiddenADpadKeyToTheWindowShowsThemAgain() {
        // A TV's window is out of touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val player = startPlayer(VideoScreen())
        val playerView = player.view as PlayerView
        // The screen has no view of its own: the player's goes in the window, where the remote's keys arrive.
        player.requireActivity().setContentView(playerView)
        shadowOf(Looper.getMainLooper()).idle()
        // The controls show with the focus on play/pause, then hide.
        playerView.showController()
        playerView.hideController()

        with(playerView.rootView.viewRootImpl) {
            windowFocusChanged(true)
            dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
            dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(playerView.isControllerVisible)
    }

    @Test
    fun aVideoTheCatalogDoesNotHoldComesBackAsABrightcovePlayerError() {
        val screen = VideoScreen("ref-gone")
        startPlayer(screen)

        idleUntil("the catalog's error") { screen.events.isNotEmpty() }
        val error = screen.events.single()
        assertEquals(PlayerType.BRIGHTCOVE, error.playerType)
        assertEquals("HTTP 404: ref-gone", error.message)
        // With no video, playback can't go on: the screen is told so (the TV VOD screen offers to leave).
        assertEquals(1, screen.finished)
    }
}
