package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.f_2;
import dispatch.EventListener2;
import event.bridge.EventBase;
import event.bridge.EventListener;
import event.bridge.FullscreenEvent;
import event.bridge.MuteEvent;
import event.bridge.PauseEvent;

/**
 * Dispatches controls, display click and control bar visibility events to their listeners.
 */
public final class ControlsDispatcher extends EventListener2 {
	public ControlsDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		f_2 controlsEventEnum = (f_2) type;
		switch(controlsEventEnum) {
			case CONTROLS:
				FullscreenEvent fullscreenEvent = (FullscreenEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnControlsListener) listener).onControls(fullscreenEvent);
				}
				break;
			// onDisplayClick takes no argument, so listeners get no details about the click.
			case DISPLAY_CLICK:
				PauseEvent pauseEvent = (PauseEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnDisplayClickListener) listener).onDisplayClick();
				}
				break;
			// Listeners for this case must implement PlayerEventSource, which declares
			// onControlBarVisibilityChanged, rather than an On...Listener interface like the other
			// cases.
			case CONTROLBAR_VISIBILITY:
				MuteEvent muteEvent = (MuteEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.PlayerEventSource) listener).onControlBarVisibilityChanged(muteEvent);
				}
				break;
			default:
				break;
		}
	}
}
