package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.BufferEvent;
import dispatch.EventListener2;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.ProgressEvent;

/**
 * Only BUFFER_CHANGE is forwarded, with its ProgressEvent passed on unchanged. Other BufferEvent
 * constants, and an empty listener set, do nothing.
 */
public final class BufferDispatcher extends EventListener2 {
	public BufferDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		BufferEvent bufferEventEnum = (BufferEvent) type;
		switch(bufferEventEnum) {
			case BUFFER_CHANGE:
				ProgressEvent progressEvent = (ProgressEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.BufferChangeListener) listener).onBufferChange(progressEvent);
				}
				break;
			default:
				break;
		}
	}
}
