/*
 * Checks that the playback handler, fed by the ad and playlist dispatchers, filters what reaches
 * its listeners during an IMA DAI ad break. After AD_BREAK_START from an IMA_DAI client, a PAUSE
 * is dropped but an ERROR passes. A PLAYLIST_ITEM event ends the filtering, so the next PAUSE gets
 * through. A break started by a VAST client does not filter. Every dispatcher posts through the
 * main looper, so idle() sits between steps to keep that order.
 */
package app.events2

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.media.ads.AdClient
import com.longtailvideo.jwplayer.core.events.AdEvent
import com.longtailvideo.jwplayer.core.events.PlayerEvent
import com.longtailvideo.jwplayer.core.events.PlaylistEvent
import event.bridge.AdSkipEvent
import event.bridge.ErrorEvent
import event.bridge.PlayerStateEvent
import event.bridge.SegmentEvent
import listeners.PlayerListeners
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** During an IMA DAI ad break the playback handler passes on only errors and warnings, until the break or item ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdBreakFilterTest {

    /**
     * One object is registered for both PAUSE and ERROR and records arrivals in order, so a single
     * list shows which events got through.
     */
    private class Controls : PlayerListeners.PauseListener, PlayerListeners.ErrorListener {
        val received = mutableListOf<Any>()
        override fun onPause(event: PlayerStateEvent) { received += event }
        override fun onError(event: ErrorEvent) { received += event }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun imaDaiBreakDropsPlaybackEventsButNotErrors() {
        val handler = Handler(Looper.getMainLooper())
        val playlist = PlaylistEventDispatcher(handler)
        val ads = AdEventDispatcher(handler)
        val playback = PlaybackEventHandler(handler, playlist, ads)
        val controls = Controls()
        playback.addListener(PlayerEvent.PAUSE, controls)
        playback.addListener(PlayerEvent.ERROR, controls)
        val pause = PlayerStateEvent(null, PlayerState.PAUSED)
        val error = ErrorEvent(null, "boom", null, 1)

        // The idle runs the break start before the pause and error are dispatched, so they meet
        // the filter.
        ads.dispatch(AdEvent.AD_BREAK_START, AdSkipEvent(null, AdClient.IMA_DAI))
        idle()
        playback.dispatch(PlayerEvent.PAUSE, pause)
        playback.dispatch(PlayerEvent.ERROR, error)
        idle()
        // Only the error: the pause sent during the IMA DAI break was dropped.
        assertEquals(listOf<Any>(error), controls.received)

        // The playlist item ends the break filtering; the next pause must reach the listener.
        playlist.dispatch(PlaylistEvent.PLAYLIST_ITEM, SegmentEvent(null, 1, null))
        idle()
        playback.dispatch(PlayerEvent.PAUSE, pause)
        idle()
        assertEquals(listOf<Any>(error, pause), controls.received)

        ads.dispatch(AdEvent.AD_BREAK_START, AdSkipEvent(null, AdClient.VAST))
        idle()
        playback.dispatch(PlayerEvent.PAUSE, pause)
        idle()
        // Three entries: the error, the pause after the item change, and this pause, which a VAST
        // break does not drop.
        assertEquals(3, controls.received.size)
    }
}
