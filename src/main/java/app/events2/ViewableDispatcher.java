/*
 * Forwards viewability events only when they match the visibility last reported through
 * VisibilityListener. State is kept in one field, which onVisibilityChanged writes and
 * dispatchEvent reads.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import app.player3.VisibilityListener;
import com.longtailvideo.jwplayer.core.events.ViewableEvent;
import dispatch.EventListener2;
import event.bridge.AudioTrackEvent;
import event.bridge.EventBase;
import events.EventListener;

public final class ViewableDispatcher extends EventListener2 implements VisibilityListener {
	public ViewableDispatcher (Handler handler) {
		super(handler);
	}

	/**
	 * Null until the first onVisibilityChanged call, so VIEWABLE events before then are dropped.
	 */
	public Boolean viewable = null;

	@Override
	public final void onVisibilityChanged(boolean visibility) {
		viewable = visibility;
	}

	@Override
	public final void dispatchEvent (Enum type, Set listeners, EventBase event) {
		ViewableEvent viewableEventEnum = (ViewableEvent) type;
		switch (viewableEventEnum) {
			case VIEWABLE:
				// Suppose viewable is true. An event with enabled false is dropped, and one with
				// enabled true reaches every ViewableListener. The null check runs first.
				AudioTrackEvent audioTrackEvent = (AudioTrackEvent) event;

				// Forward only events that agree with the last reported visibility
				if (viewable != null && audioTrackEvent.enabled == viewable)
					for(EventListener listener : (Set<EventListener>) listeners) {
						((listeners.PlayerListeners.ViewableListener)listener).onViewable(audioTrackEvent);
					}
				break;
			default:
				break;
		}
	}
}
