/*
 * Checks that CaptionsDispatcher and LevelsDispatcher keep listeners per event type, hand each
 * dispatched event on the main looper only to listeners of that type, and stop after
 * removeListener. Two panels split the types, so one must receive while the other stays empty, and
 * the removal step checks that nothing more arrives.
 */
package app.events2

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.longtailvideo.jwplayer.core.events.CaptionsEvent
import com.longtailvideo.jwplayer.core.events.LevelsEvent
import event.bridge.CaptionIndexEvent
import event.bridge.CaptionsListEvent
import event.bridge.LevelIndexEvent
import event.bridge.ThumbnailsEvent
import event.bridge.VisualQualityChangeEvent
import listeners.PlayerListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The captions and levels dispatchers route CAPTIONS_LIST and LEVELS to the listeners of the settings panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerSettingsDispatchTest {

    /**
     * Panel implements every listener interface so it can be registered under any type. Each
     * callback takes the event class its interface declares, which is why the events built below
     * use those classes.
     */
    private class Panel : PlayerListeners.CaptionsListListener, PlayerListeners.CaptionsChangedListener,
        PlayerListeners.LevelsListener, PlayerListeners.LevelsChangedListener, PlayerListeners.VisualQualityListener {
        /**
         * Holds events in arrival order, whatever their class.
         */
        val received = mutableListOf<Any>()
        override fun onCaptionsList(event: ThumbnailsEvent) { received += event }
        override fun onCaptionsChanged(event: CaptionIndexEvent) { received += event }
        override fun onLevels(event: CaptionsListEvent) { received += event }
        override fun onLevelsChanged(event: LevelIndexEvent) { received += event }
        override fun onVisualQuality(event: VisualQualityChangeEvent) { received += event }
    }

    private val handler = Handler(Looper.getMainLooper())

    @Test
    fun eachEventReachesOnlyTheListenersOfItsTypeUntilRemoved() {
        val captions = CaptionsDispatcher(handler)
        val levels = LevelsDispatcher(handler)
        val panel = Panel()
        val other = Panel()
        captions.addListener(CaptionsEvent.CAPTIONS_LIST, panel)
        // other hears only CAPTIONS_CHANGED and VISUAL_QUALITY, so neither CAPTIONS_LIST nor
        // LEVELS may reach it.
        captions.addListener(CaptionsEvent.CAPTIONS_CHANGED, other)
        levels.addListener(LevelsEvent.LEVELS, panel)
        levels.addListener(LevelsEvent.VISUAL_QUALITY, other)

        val captionsList = ThumbnailsEvent(null, listOf("en", "fr"), 1)
        val levelsList = CaptionsListEvent(null, arrayListOf<Any>(), 0)
        captions.dispatch(CaptionsEvent.CAPTIONS_LIST, captionsList)
        levels.dispatch(LevelsEvent.LEVELS, levelsList)
        shadowOf(Looper.getMainLooper()).idle()

        // Both dispatchers post to the same main-looper handler, so one idle delivers the captions
        // list and then the levels list in dispatch order.
        assertEquals(listOf<Any>(captionsList, levelsList), panel.received)
        assertEquals(0, other.received.size)

        // CAPTIONS_CHANGED goes to other alone; panel keeps its two entries.
        val changed = CaptionIndexEvent(null, 1)
        captions.dispatch(CaptionsEvent.CAPTIONS_CHANGED, changed)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if more than one event arrived, so nothing else reached other.
        assertSame(changed, other.received.single())

        captions.removeListener(CaptionsEvent.CAPTIONS_LIST, panel)
        levels.removeListener(LevelsEvent.LEVELS, panel)
        captions.dispatch(CaptionsEvent.CAPTIONS_LIST, captionsList)
        levels.dispatch(LevelsEvent.LEVELS, levelsList)
        shadowOf(Looper.getMainLooper()).idle()
        // Still two: after removal neither the repeated captions list nor the levels list reaches
        // panel.
        assertEquals(2, panel.received.size)
    }
}
