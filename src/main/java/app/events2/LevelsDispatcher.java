/*
 * Routes player quality events to their listeners. dispatchEvent uses the event's LevelsEvent
 * constant to pick the listener interface and event class, then calls every listener in the given
 * set with that event.
 */
package app.events2;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.LevelsEvent;

import java.util.Set;

import dispatch.EventListener2;
import event.bridge.CaptionsListEvent;
import event.bridge.EventBase;
import event.bridge.LevelIndexEvent;
import event.bridge.VisualQualityChangeEvent;
import listeners.PlayerListeners;

/**
 * Forwards the quality levels list, the level change and the visual quality events to the
 * listeners registered for each.
 */
public final class LevelsDispatcher extends EventListener2 {
    public LevelsDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Every listener in the set and the event itself must have the types the matching case
     * expects, or the cast throws ClassCastException. A constant with no case here notifies
     * nobody, and a null type throws on the switch.
     */
    @Override
    public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
        switch ((LevelsEvent) type) {
            case LEVELS:
                for (Object listener : listeners) {
                    ((PlayerListeners.LevelsListener) listener).onLevels((CaptionsListEvent) event);
                }
                break;
            case LEVELS_CHANGED:
                for (Object listener : listeners) {
                    ((PlayerListeners.LevelsChangedListener) listener).onLevelsChanged((LevelIndexEvent) event);
                }
                break;
            case VISUAL_QUALITY:
                for (Object listener : listeners) {
                    ((PlayerListeners.VisualQualityListener) listener).onVisualQuality((VisualQualityChangeEvent) event);
                }
                break;
        }
    }
}
