/*
 * Checks that VolumeStreamController, built with the playback handler and the ad dispatcher, sets
 * the activity's volume control stream to music on an ad BEFORE_PLAY event. It sets it back to the
 * default stream type on PAUSE or COMPLETE. The dispatchers post through a main-looper handler, so
 * each step idles the looper before asserting.
 */
package app.events

import android.app.Activity
import android.app.Application
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.events2.AdEventDispatcher
import app.events2.PlaybackEventHandler
import app.events2.PlaylistEventDispatcher
import com.jwplayer.pub.api.PlayerState
import com.longtailvideo.jwplayer.core.events.AdEvent
import com.longtailvideo.jwplayer.core.events.PlayerEvent
import event.bridge.BufferEvent
import event.bridge.LoadedEvent
import event.bridge.PlayerStateEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The volume keys drive the media stream from BEFORE_PLAY until the player pauses or completes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VolumeStreamControllerTest {

    @Test
    fun beforePlayTakesTheMusicStreamAndPauseOrCompleteGivesItBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = Handler(Looper.getMainLooper())
        val ads = AdEventDispatcher(handler)
        // One handler drives the playlist, ad and playback dispatchers, so a single idle runs
        // every event posted to any of them.
        val playback = PlaybackEventHandler(handler, PlaylistEventDispatcher(handler), ads)
        // The controller is not kept; it is observed only through the dispatchers it was given and
        // the activity's volumeControlStream.
        VolumeStreamController(activity, playback, ads)

        ads.dispatch(AdEvent.BEFORE_PLAY, LoadedEvent(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioManager.STREAM_MUSIC, activity.volumeControlStream)

        playback.dispatch(PlayerEvent.PAUSE, PlayerStateEvent(null, PlayerState.PAUSED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioManager.USE_DEFAULT_STREAM_TYPE, activity.volumeControlStream)

        // Both events are posted before one idle, so they run in posting order: BEFORE_PLAY takes
        // the music stream and COMPLETE gives it back, leaving the default.
        ads.dispatch(AdEvent.BEFORE_PLAY, LoadedEvent(null))
        playback.dispatch(PlayerEvent.COMPLETE, BufferEvent(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioManager.USE_DEFAULT_STREAM_TYPE, activity.volumeControlStream)
    }
}
