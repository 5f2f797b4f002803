package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.e_2;
import dispatch.EventListener2;
import event.bridge.EventBase;
import event.bridge.EventListener;
import event.bridge.ToggleEvent;

/**
 * Only CAST is forwarded, passing its ToggleEvent unchanged. Any other e_2 constant is ignored.
 */
public final class CastDispatcher extends EventListener2 {
	public CastDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		e_2 castEventEnum = (e_2) type;
		switch(castEventEnum) {
			case CAST:
				ToggleEvent toggleEvent = (ToggleEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.CastEvents.OnCastListener) listener).onCast(toggleEvent);
				}
				break;
			default:
				break;
		}
	}
}
