package app.player.brightcove

import androidx.fragment.app.FragmentActivity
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

/** The Brightcove VOD player, started under its video screen with the app's Koin, hands its video view to the player service and plays there the catalog's video for the screen's params. */
@RunWith(RobolectricTestRunner::class)
class BrightcoveVideoPlayerFragmentTest {
    private val catalog = CatalogServer()

    @After
    fun stop() {
        stopKoin()
        catalog.close()
    }

    @Test
    fun thePlayerAttachesItsVideoViewAndPlaysTheCatalogsVideoThere() {
        catalog.fetchConfig()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = VideoScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val player = VideoPlayerFragment.newInstance()

        screen.childFragmentManager.beginTransaction().add(player, "player").commitNow()

        idleUntil("the served video") { player.baseVideoView.currentVideo != null }
        val service = GlobalContext.get().get<BrightcovePlayerService>()
        assertSame(player.baseVideoView, service.getVideoView())
        val video = player.baseVideoView.currentVideo
        assertEquals("6301", video.id)
        assertEquals("Episode 1", video.name)
        assertEquals(120000, player.baseVideoView.duration)
        assertTrue(service.isAutoPlay())
        assertTrue(player.baseVideoView.isPlaying)
    }
}
