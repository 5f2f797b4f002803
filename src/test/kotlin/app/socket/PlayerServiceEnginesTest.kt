package app.socket

import android.os.Looper
import app.browse.configServer
import app.browse.playUntil
import app.browse.stopApp
import app.config2.AppConfigSource
import app.player.PlayerSharedViewModel
import app.player.brightcove.BrightcovePlayerService
import app.player2.MediaPlayerControls
import app.player2.PlayerController
import app.player2.PlayerStateListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import io.socket.client.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The shared player's controls (PLAYER_SERVICE) as the app's modules build them, driven by the
 * play queue: each media goes to the engine of its type, and play and pause act on that engine.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceEnginesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = configServer()

    @After
    fun stop() = stopApp(server)

    @Test
    fun eachMediaTypePlaysInItsEngineWherePlayAndPauseAct() {
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        val queue = koin.get<PlayerController>()
        val controls = koin.get<MediaPlayerControls>(named("PLAYER_SERVICE"))
        val states = mutableListOf<Pair<PlayerState, PlayableMedia?>>()
        queue.addListener(object : PlayerStateListener {
            override fun onPlayerStateChanged(state: PlayerState, item: PlayableMedia?) { states += state to item }
        })
        fun play(media: PlayableMedia) {
            states.clear()
            queue.setPlaylist(listOf(media), media.uuid)
            queue.resume()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A VOD video: the Brightcove engine, over the view the VOD player attaches to the app's Brightcove service.
        val view = BaseVideoView(app, null).apply { add(Video(emptyMap(), emptyMap())) }
        koin.get<BrightcovePlayerService>().attachVideoView(view, false, null)
        play(VideoDto(uuid = "vod"))
        assertTrue(view.isPlaying)
        queue.pause()
        assertFalse(view.isPlaying)

        // A live stream: the JW engine, which reports the stream playing when set and when played, then paused.
        val stream = VideoStreamDto(uuid = "live")
        play(stream)
        queue.pause()
        assertEquals(listOf(PlayerState.PLAYING, PlayerState.PLAYING, PlayerState.PAUSED).map { it to stream }, states)

        // A podcast episode: the audio engine plays its file, through the states it goes through.
        val episode = AudioDto(fileUrl = server.url("/audio/episode.wav").toString(), uuid = "episode")
        play(episode)
        playUntil("the episode") { controls.isPlaying() }
        assertEquals(listOf(PlayerState.CONFIGURED_NEW_MEDIA, PlayerState.CONNECTING, PlayerState.PLAYING), states.map { it.first })
        assertTrue(states.all { it.second == episode })
        assertFalse(view.isPlaying)
        queue.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controls.isPlaying())
        assertEquals(PlayerState.PAUSED to episode, states.last())
        queue.resume()
        playUntil("the episode again") { controls.isPlaying() }
        assertEquals(PlayerState.PLAYING to episode, states.last())
        // Set again while it plays (as the full-screen player selects the playing track), it goes on.
        queue.setSource(episode.uuid)
        assertEquals(PlayerState.RECONFIGURED_CURRENT_MEDIA to episode, states.last())
        assertTrue(controls.isPlaying())

        // A radio stream: the audio engine plays its mount.
        val radio = AudioStreamDto("", "Radio", "qub", server.url("/audio/radio").toString(), uuid = "radio")
        play(radio)
        playUntil("the radio stream") { controls.isPlaying() }
        assertEquals(PlayerState.PLAYING to radio, states.last())
        queue.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controls.isPlaying())
    }

    @Test
    fun anotherDevicesStartOfAnExcludedVideoPausesThePlayingOne() {
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        koin.get<PlayerSharedViewModel>().registerSocketListeners()
        val view = BaseVideoView(app, null).apply { add(Video(emptyMap(), emptyMap())) }
        koin.get<BrightcovePlayerService>().attachVideoView(view, false, null)
        val video = VideoDto(uuid = "vod").apply { permissionGroups = listOf("premium") }
        koin.get<PlayerController>().run { setPlaylist(listOf(video), video.uuid); resume() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isPlaying)

        // The socket hands the event on from its own thread, as Socket.IO's event thread does.
        val premiumStart = JSONObject("""{"permissions":["premium"]}""")
        thread { koin.get<Socket>().listeners("other_device_start_video").forEach { it.call(premiumStart) } }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isPlaying)
    }
}
