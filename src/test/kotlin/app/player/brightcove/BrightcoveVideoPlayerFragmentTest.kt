package app.player.brightcove

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.ima.AdsParameters
import app.player2.PlayerController
import com.brightcove.player.event.EventType
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sydarix.qub.common.media.dto.VideoDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ottvod.CatalogServer
import ottvod.VideoScreen
import ottvod.idleUntil
import player.VideoPlayerParams

/** The Brightcove VOD player, started under its video screen with the app's Koin, hands its video view to the player service and plays there the catalog's video for the screen's params. */
@RunWith(RobolectricTestRunner::class)
class BrightcoveVideoPlayerFragmentTest {
    private val catalog = CatalogServer()

    @After
    fun stop() {
        stopKoin()
        catalog.close()
    }

    private fun startPlayer(screen: VideoScreen = VideoScreen()): VideoPlayerFragment {
        catalog.fetchConfig()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val player = VideoPlayerFragment.newInstance()
        screen.childFragmentManager.beginTransaction().add(player, "player").commitNow()
        idleUntil("the served video") { player.baseVideoView.currentVideo != null }
        return player
    }

    @Test
    fun thePlayerAttachesItsVideoViewAndPlaysTheCatalogsVideoThere() {
        val player = startPlayer()
        val service = GlobalContext.get().get<BrightcovePlayerService>()
        assertSame(player.baseVideoView, service.getVideoView())
        val video = player.baseVideoView.currentVideo
        assertEquals("6301", video.id)
        assertEquals("Episode 1", video.name)
        assertEquals(120000, player.baseVideoView.duration)
        assertTrue(service.isAutoPlay())
        assertTrue(player.baseVideoView.isPlaying)
    }

    /** With the shared player's Brightcove engine listening (a video went through the play queue before), the screen's video still starts by itself. */
    @Test
    fun theVideoStartsByItselfWhileTheSharedPlayerListens() {
        catalog.fetchConfig()
        GlobalContext.get().get<PlayerController>().run { setPlaylist(listOf(VideoDto(uuid = "vod")), "vod"); resume() }

        assertTrue(startPlayer().baseVideoView.isPlaying)
    }

    /** A pause away from the start shows the pause ad, in the unit under the configured pause-ads base (mediaPlayer.pauseAdsBaseUrl) for the video's show. */
    @Test
    fun aPauseShowsThePauseAdOfTheConfiguredUnit() {
        val ads = AdsParameters(customParams = hashMapOf("ad_unit_mobile" to "/1234", "show" to "episode-1"), shouldShowPauseAds = true)
        val player = startPlayer(VideoScreen(params = VideoPlayerParams(referenceId = "ref-42", autoPlay = true, shouldShowAds = true, adsParameters = ads)))
        player.baseVideoView.seekTo(30_000)

        player.baseVideoView.eventEmitter.emit(EventType.PAUSE)

        val ad = (0 until player.baseVideoView.childCount).map { player.baseVideoView.getChildAt(it) }.filterIsInstance<AdManagerAdView>().single()
        assertEquals("/1234/tvaplus/pause/episode-1", ad.adUnitId)
        assertEquals(View.VISIBLE, ad.visibility)
    }
}
