package app.player.brightcove

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sydarix.videoplayer.exception.PlayerType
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
import org.robolectric.Shadows.shadowOf
import ottvod.VideoScreen

/** The Brightcove VOD player, started under its video screen with the app's Koin, hands its video view to the player service and asks the catalog for the screen's video. */
@RunWith(RobolectricTestRunner::class)
class BrightcoveVideoPlayerFragmentTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun thePlayerAttachesItsVideoViewAndAsksTheCatalogForTheScreensVideo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = VideoScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val player = VideoPlayerFragment.newInstance()

        screen.childFragmentManager.beginTransaction().add(player, "player").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val service = GlobalContext.get().get<BrightcovePlayerService>()
        assertSame(player.baseVideoView, service.getVideoView())
        assertTrue(service.isAutoPlay())
        // The catalog stand-in serves no video, so its answer for ref-42 comes back as a Brightcove player error.
        val error = screen.events.single()
        assertEquals(PlayerType.BRIGHTCOVE, error.playerType)
        assertTrue(error.message!!.endsWith("ref-42"))
    }
}
