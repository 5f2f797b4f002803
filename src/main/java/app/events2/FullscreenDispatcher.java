/*
 * Forwards fullscreen changes to listeners. The com.longtailvideo FullscreenEvent enum picks the
 * case, and the payload is the bridge ControlsEvent.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.FullscreenEvent;
import dispatch.EventListener2;
import event.bridge.ControlsEvent;
import event.bridge.EventBase;
import events.EventListener;

/**
 * Only FULLSCREEN reaches listeners, which must implement OnFullscreenListener. Every other FullscreenEvent
 * constant is ignored.
 */
public final class FullscreenDispatcher extends EventListener2 {
	public FullscreenDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		FullscreenEvent fullscreenEventEnum = (FullscreenEvent) type;
		switch(fullscreenEventEnum) {
			case FULLSCREEN:
				// Each listener is cast to PlayerListeners.FullscreenListener, so every registered
				// listener must implement it.
				ControlsEvent controlsEvent = (ControlsEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.FullscreenListener) listener).onFullscreen(controlsEvent);
				}
				break;
			default:
				break;
		}
	}
}
