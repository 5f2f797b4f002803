/*
 * Forwards seek, seeked and time updates to listeners. Unlike the other dispatchers, it extends
 * AdAwareEventHandler, which is given the playlist and ad dispatchers, and it overrides
 * handleEvent instead of dispatchEvent. Payloads are passed unchanged.
 */
package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.SeekEvent;
import event.bridge.BufferedEvent;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.PositionEvent;
import event.bridge.VolumeEvent;

public final class SeekDispatcher extends AdAwareEventHandler {
	/**
	 * Both dispatcher arguments go to the superclass unchanged, and this class keeps no reference
	 * to them.
	 */
	public SeekDispatcher (Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
		// An empty SeekEvent array is always passed here, because callers cannot supply constants
		// through this constructor.
		super(handler, playlistEventDispatcher, adEventDispatcher, new SeekEvent[0]);
	}

	@Override
	public final void handleEvent(Enum type, Set listeners, EventBase event) {
		// A null type throws at the switch. The SEEK, SEEKED and TIME payloads must be
		// PositionEvent, VolumeEvent and BufferedEvent respectively.
		SeekEvent seekEventEnum = (SeekEvent) type;
		switch(seekEventEnum) {
			case SEEK:
				PositionEvent positionEvent = (PositionEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.SeekListener) listener).onSeek(positionEvent);
				}
				break;
			case SEEKED:
				VolumeEvent volumeEvent = (VolumeEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.SeekedListener) listener).onSeeked(volumeEvent);
				}
				break;
			case TIME:
				BufferedEvent bufferedEvent = (BufferedEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.PlayerListeners.TimeListener) listener).onTime(bufferedEvent);
				}
				break;
			default:
				break;
		}
	}
}
