/*
 * Exercises the VideoPlayerController provided by AdsModule.adsModule and the PlayerConfig that
 * ConfigBuilder builds. The first test resolves the controller from a Koin container started with
 * that module alone. It drives the controller first with no player, then with a reflective proxy
 * of CaptionTrackInfo as the player, and records each call the controller makes. The second test
 * writes a built config to a Parcel and reads it back through CREATOR. Koin is stopped after each
 * test so the next one can start its own container.
 */
package ads.di

import android.app.Application
import android.os.Parcel
import app.dispatch.PlayerEventListener
import app.dispatch.VideoPlayerController
import app.player.model.ConfigBuilder
import app.player.model.PlayerConfig
import playlist.PlaylistItem
import com.jwplayer.pub.api.PlayerState
import com.sydarix.videoplayer.jwplayer.JWEventType
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import captions.CaptionTrackInfo

/** The ads module's video player controller drives the attached player with the config the screen builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerControllerTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun controllerFromTheAdsModuleSetsUpAndPlaysTheAttachedPlayer() {
        val controller = startKoin { modules(AdsModule.adsModule) }.koin.get<VideoPlayerController>()
        val heard = mutableListOf<JWEventType?>()
        // Collects every event type the controller reports, nulls included.
        controller.setPlaybackListener(object : PlayerEventListener {
            override fun onPlayerEvent(type: JWEventType?) { heard += type }
        })
        // With no player attached nothing is driven, but the listener still hears play.
        controller.play()
        // With nothing attached, the controller reports IDLE and not playing.
        assertEquals(PlayerState.IDLE, controller.state)
        assertFalse(controller.isPlaying)

        val calls = mutableListOf<Any?>()
        // Records each method name with its first argument. getState answers PLAYING and every
        // other method answers null; that PLAYING answer is what makes isPlaying true below.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CaptionTrackInfo::class.java)) { _, method, args ->
            calls += method.name to args?.firstOrNull()
            if (method.name == "getState") PlayerState.PLAYING else null
        } as CaptionTrackInfo
        controller.attachPlayer(player)
        val config = ConfigBuilder().apply { sourceUrl = "https://localhost/video.m3u8"; autoplay = true }.build()
        controller.setPlayerConfig(config)
        controller.play()

        // Only two calls reach the player: setPlaylistItem with the whole config, then play with
        // no argument.
        assertEquals(listOf<Any?>("setPlaylistItem" to config, "play" to null), calls)
        assertEquals(true, controller.isPlaying)
        // Two PLAY events: one from the play call before attaching and one from the call after.
        assertEquals(listOf(JWEventType.PLAY, JWEventType.PLAY), heard)
    }

    @Test
    fun playerConfigFromASourceUrlHoldsOneItemAndSurvivesAParcel() {
        // Sets strings, booleans, a positive and a negative int, but leaves autoplay unset, so the
        // round trip shows whether an unset value stays unset.
        val config = ConfigBuilder().apply { sourceUrl = "https://localhost/live.m3u8"; description = "live"; mute = true; bitrate = 800
            relatedFeed = "https://localhost/related.rss"; crossProtocolRedirects = true; playlistIndex = 2; nextUpOffset = -10; activePlayerIndex = 1 }.build()
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Reading starts from position 0 because of the reset above; without it, reading would
        // begin at the end of the written data.
        val copy = PlayerConfig.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(listOf("https://localhost/live.m3u8"), copy.playlist.map { (it as PlaylistItem).file })
        assertEquals("live", (copy.playlist[0] as PlaylistItem).description)
        assertEquals(true, copy.mute)
        assertEquals(800, copy.bitrate)
        // autoplay was never set, so it must come back null rather than false.
        assertSame(null, copy.autoplay)
        assertEquals(listOf<Any?>("https://localhost/related.rss", true, 2, -10, 1), listOf(copy.relatedFeed, copy.crossProtocolRedirects, copy.playlistIndex, copy.nextUpOffset, copy.activePlayerIndex))
    }
}
