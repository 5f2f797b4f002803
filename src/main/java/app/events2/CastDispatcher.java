/*
 * Forwards the cast toggle event to listeners. The ToggleEvent payload goes unchanged to each
 * listener's onCast.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.CastEvent;
import dispatch.EventListener2;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.ToggleEvent;

/**
 * Only CAST is forwarded, passing its ToggleEvent unchanged. Any other CastEvent constant is ignored.
 */
public final class CastDispatcher extends EventListener2 {
	public CastDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		CastEvent castEventEnum = (CastEvent) type;
		switch(castEventEnum) {
			case CAST:
				// A payload that is not a ToggleEvent throws here, so no CastListener is called.
				ToggleEvent toggleEvent = (ToggleEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.CastListeners.CastListener) listener).onCast(toggleEvent);
				}
				break;
			default:
				break;
		}
	}
}
