package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.c_2;
import dispatch.EventListener2;
import event.bridge.EventBase;
import event.bridge.EventListener;
import event.bridge.ProgressEvent;

/**
 * Only BUFFER_CHANGE is forwarded, with its ProgressEvent passed on unchanged. Other c_2
 * constants, and an empty listener set, do nothing.
 */
public final class BufferDispatcher extends EventListener2 {
	public BufferDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		c_2 bufferEventEnum = (c_2) type;
		switch(bufferEventEnum) {
			case BUFFER_CHANGE:
				ProgressEvent progressEvent = (ProgressEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnBufferChangeListener) listener).onBufferChange(progressEvent);
				}
				break;
			default:
				break;
		}
	}
}
