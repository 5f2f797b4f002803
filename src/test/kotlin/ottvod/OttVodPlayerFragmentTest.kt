package ottvod

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ui.PlayerView
import com.sydarix.videoplayer.exception.PlayerType
import errors.PlayerException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerControlsListener
import player.VideoPlayerParams

/** The video screen that hosts the OTT VOD player: it hands the player its params and hears its events. */
class VideoScreen : Fragment(), PlayerControlsListener {
    val events = mutableListOf<PlayerException>()
    override val playbackState = MutableLiveData(VideoPlayerParams(referenceId = "ref-42", autoPlay = true))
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

/** The OTT VOD player, started under its video screen with the app's Koin, asks the catalog for the screen's video. */
@RunWith(RobolectricTestRunner::class)
class OttVodPlayerFragmentTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun thePlayerAsksTheCatalogForTheScreensVideoAndReportsItsAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = VideoScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val player = OttVodPlayerFragment.newInstance()

        screen.childFragmentManager.beginTransaction().add(player, "player").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull((player.view as PlayerView).player)
        // The catalog stand-in serves no video, so its answer for ref-42 comes back as a Brightcove player error.
        val error = screen.events.single()
        assertEquals(PlayerType.BRIGHTCOVE, error.playerType)
        assertTrue(error.message!!.endsWith("ref-42"))
    }
}
