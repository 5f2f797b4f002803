/*
 * Forwards item open, close and play events to listeners. Each case validates the payload class,
 * then calls a no-argument callback on each listener.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.PlayEvent;
import dispatch.EventListener2;
import event.bridge.CompleteEvent;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.PlaylistEvent;
import event.bridge.SeekEvent;

public final class ItemStateDispatcher extends EventListener2 {
	public ItemStateDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		// type must be an PlayEvent constant, or the cast throws. Constants not listed below fall to
		// default and reach no listener.
		PlayEvent playEventEnum = (PlayEvent) type;
		switch(playEventEnum) {
			case OPEN:
				// The payload cast only rejects a wrong class. OpenListener, CloseListener and
				// PlayListener callbacks never see the event.
				PlaylistEvent playlistEvent = (PlaylistEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayEventListeners.OpenListener) listener).onItemOpen();
				}
				break;
			case CLOSE:
				CompleteEvent completeEvent = (CompleteEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayEventListeners.CloseListener) listener).onItemClose();
				}
				break;
			case PLAY:
				SeekEvent seekEvent = (SeekEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayEventListeners.PlayListener) listener).onItemPlay();
				}
				break;
			// PlayEvent constants other than OPEN, CLOSE and PLAY are ignored.
			default:
				break;
		}
	}
}
