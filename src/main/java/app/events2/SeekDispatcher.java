package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.p_2;
import event.bridge.BufferedEvent;
import event.bridge.EventBase;
import event.bridge.EventListener;
import event.bridge.PositionEvent;
import event.bridge.VolumeEvent;

/**
 * Unlike the other dispatchers, this one overrides handleEvent from AdAwareEventHandler, which
 * receives the playlist and ad dispatchers at construction.
 */
public final class SeekDispatcher extends AdAwareEventHandler {
	public SeekDispatcher (Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
		// An empty p_2 array is always passed here, because callers cannot supply constants
		// through this constructor.
		super(handler, playlistEventDispatcher, adEventDispatcher, new p_2[0]);
	}

	@Override
	public final void handleEvent(Enum type, Set listeners, EventBase event) {
		p_2 seekEventEnum = (p_2) type;
		switch(seekEventEnum) {
			// SEEK, SEEKED and TIME each pass their event object to the listener unchanged.
			case SEEK:
				PositionEvent positionEvent = (PositionEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnSeekListener) listener).onSeek(positionEvent);
				}
				break;
			case SEEKED:
				VolumeEvent volumeEvent = (VolumeEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnSeekedListener) listener).onSeeked(volumeEvent);
				}
				break;
			case TIME:
				BufferedEvent bufferedEvent = (BufferedEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((callbacks.PlayerEvents.OnTimeListener) listener).onTime(bufferedEvent);
				}
				break;
			default:
				break;
		}
	}
}
