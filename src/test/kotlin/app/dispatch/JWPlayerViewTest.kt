package app.dispatch

import ade.tv.main.ui.MainActivity
import ads.di.AppConfigProvider
import app.browse.onlineConfig
import app.browse.playUntil
import app.browse.stopApp
import app.config2.AppConfigSource
import app.player.model.ConfigBuilder
import app.player.model.PlayerConfig
import app.playlist.PlaylistItemBuilder
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import com.sydarix.tvaplus.R
import install.PlayerHost
import kotlinx.coroutines.runBlocking
import listeners.PlayerListeners
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playlist.PlaylistItem

/**
 * The live player's JWPlayerView in the started app, set up as JWVideoPlayerFragment sets it up (the licence key of the
 * served configuration, the app's player controller, a channel's stream in the playlist). The licence check stays in
 * force: the web player's stand-in refuses every licence, so the setup's error reaches the listeners the fragment
 * registers and the player never gets ready.
 */
@RunWith(RobolectricTestRunner::class)
class JWPlayerViewTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/configurations/")) MockResponse().setBody(onlineConfig().replace("http://127.0.0.1/", url("/").toString()))
                else MockResponse().setResponseCode(404)
        }
        start()
    }
    private val heard = mutableListOf<String>()

    @After
    fun stop() {
        stopApp(server)
        // The player's install host is one a process; each test starts an app of its own.
        PlayerHost.instance = null
    }

    /** The player of a JWPlayerView inflated from the live player's layout, set up with [stream] as loadVideo does. */
    private fun startPlayer(stream: String): VideoPlayerController {
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.getSharedPreferences("jw-prefs", 0).edit().putString("jw-license", (activity.application as AppConfigProvider).playerId).apply()
        val view = activity.layoutInflater.inflate(R.layout.fragment_video_jwplayer, null).requireViewById<JWPlayerView>(R.id.jwPlayerView)
        val player = GlobalContext.get().get<VideoPlayerController>()
        player.attachPlayer(view.player)
        player.addEventListener(EventType.READY, PlayerListeners.ControlBarEventListener { heard += "ready" })
        player.addEventListener(EventType.SETUP_ERROR, PlayerListeners.SetupErrorListener { heard += "setup error ${it.name}" })
        player.addEventListener(EventType.PLAYLIST_ITEM, PlayerListeners.PlaylistItemListener { heard += "item ${it.segment.file}" })
        val item = PlaylistItemBuilder().apply { sourceUrl = stream; title = "Canal Nord en direct"; duration = 1800 }
        player.setPlayerConfig(PlayerConfig(ConfigBuilder().apply { playlist = listOf(PlaylistItem(item)); repeat = true }))
        return player
    }

    @Test
    fun theSetupWithTheChannelsStreamIsRefusedItsErrorReachesTheListenersAndThePlayerNeverGetsReady() {
        val player = startPlayer("https://live.example/nord.m3u8")
        assertEquals("https://live.example/nord.m3u8", (player.player!!.config.playlist.single() as PlaylistItem).file)
        playUntil("the setup's end") { heard.isNotEmpty() }
        assertEquals(listOf("setup error Invalid license key"), heard)
        assertEquals(PlayerState.ERROR, player.state)
        assertEquals(false, player.isReady)
    }
}
