/*
 * Forwards caption list and caption change events to listeners. The payload is cast to the class
 * chosen for each case. Each listener is then cast to the matching CaptionsListListener or
 * CaptionsChangedListener and called in the set's iteration order.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.CaptionsEvent;
import dispatch.EventListener2;
import event.bridge.CaptionIndexEvent;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.ThumbnailsEvent;

public final class CaptionsDispatcher extends EventListener2 {
	public CaptionsDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		// type must be a CaptionsEvent constant. Other CaptionsEvent constants fall to default and are dropped.
		CaptionsEvent captionsEventEnum = (CaptionsEvent) type;
		switch(captionsEventEnum) {
			case CAPTIONS_LIST:
				// The list case carries a ThumbnailsEvent and the change case a CaptionIndexEvent.
				// A null event passes both casts and reaches listeners as null.
				ThumbnailsEvent thumbnailsEvent = (ThumbnailsEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.CaptionsListListener) listener).onCaptionsList(thumbnailsEvent);
				}
				break;
			case CAPTIONS_CHANGED:
				CaptionIndexEvent captionIndexEvent = (CaptionIndexEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.CaptionsChangedListener) listener).onCaptionsChanged(captionIndexEvent);
				}
				break;
			default:
				break;
		}
	}
}
