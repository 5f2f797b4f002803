/*
 * Forwards three controls events to listeners: controls toggling, display clicks and control bar
 * visibility. Each case checks the payload class, then calls one callback on every listener in set
 * order.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.ControlsEvent;
import dispatch.EventListener2;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.FullscreenEvent;
import event.bridge.MuteEvent;
import event.bridge.PauseEvent;

public final class ControlsDispatcher extends EventListener2 {
	public ControlsDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		ControlsEvent controlsEventEnum = (ControlsEvent) type;
		switch(controlsEventEnum) {
			case CONTROLS:
				FullscreenEvent fullscreenEvent = (FullscreenEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.ControlsListener) listener).onControls(fullscreenEvent);
				}
				break;
			case DISPLAY_CLICK:
				// DISPLAY_CLICK still requires a PauseEvent payload, although onDisplayClick
				// receives nothing.
				PauseEvent pauseEvent = (PauseEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.DisplayClickListener) listener).onDisplayClick();
				}
				break;
			case CONTROLBAR_VISIBILITY:
				MuteEvent muteEvent = (MuteEvent) event;
				// Visibility listeners must implement PlayerEventSource and receive the MuteEvent
				// payload.
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.PlayerEventSource) listener).onControlBarVisibilityChanged(muteEvent);
				}
				break;
			default:
				break;
		}
	}
}
