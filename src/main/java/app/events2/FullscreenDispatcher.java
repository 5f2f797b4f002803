package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.o_2;
import dispatch.EventListener2;
import event.bridge.ControlsEvent;
import event.bridge.EventBase;
import event.bridge.EventListener;

/**
 * Only FULLSCREEN reaches listeners, which must implement OnFullscreenListener. Every other o_2
 * constant is ignored.
 */
public final class FullscreenDispatcher extends EventListener2 {
	public FullscreenDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		o_2 fullscreenEventEnum = (o_2) type;
		switch(fullscreenEventEnum) {
			case FULLSCREEN:
				ControlsEvent controlsEvent = (ControlsEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnFullscreenListener) listener).onFullscreen(controlsEvent);
				}
				break;
			default:
				break;
		}
	}
}
