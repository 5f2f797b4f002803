/*
 * Checks that once an analytics listener is removed through the ExoPlayer controller, volume
 * changes on the session's player no longer reach it. The test installs a hand-made
 * PlaybackSession over a real player and attaches the listener the way load does. It then changes
 * the volume, removes the listener through the controller and changes the volume again. Only the
 * first change should be recorded.
 */
package app.player3

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import app.events2.AdEventDispatcher
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ExoPlayer provider's controller over one playback session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoMediaPlayerControllerTest {

    @Test
    fun aRemovedAnalyticsListenerHearsNoMoreOfTheSession() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val handler = Handler(Looper.getMainLooper())
        // The same main-looper handler feeds the controller and its ad event dispatcher; the other
        // collaborators are passed as null.
        val controller = ExoMediaPlayerController(activity, activity.lifecycle, null, handler, null, null, AdEventDispatcher(handler), null, null, null)
        val player = SimpleExoPlayer.Builder(activity).build()
        val trackSelector = DefaultTrackSelector(activity)
        // The session is assigned directly instead of through load, so the listener has to be
        // attached by hand below.
        controller.playerSession = PlaybackSession(player, PlayerEventDispatcher(player, AnalyticsPlayerListener(trackSelector, null)), trackSelector)
        val volumes = mutableListOf<Float>()
        val listener = object : AnalyticsListener {
            override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) { volumes += volume }
        }
        // As load() attaches it to a new session.
        controller.analyticsListener = listener
        controller.playerSession.eventDispatcher.addAnalyticsListener(listener)
        player.volume = 0.5f
        // Idling the main looper delivers the pending 0.5 volume event before the listener is
        // removed.
        shadowOf(Looper.getMainLooper()).idle()

        controller.removeAnalyticsListener(listener)
        player.volume = 0.25f
        shadowOf(Looper.getMainLooper()).idle()
        player.release()

        // A single entry, 0.5 from before removal; a 0.25 entry would mean the listener was still
        // attached after removeAnalyticsListener.
        assertEquals(listOf(0.5f), volumes)
    }
}
