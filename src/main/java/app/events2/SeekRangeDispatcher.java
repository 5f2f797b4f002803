package app.events2;

import android.os.Handler;

import com.jwplayer.player.events.PlayerEvent;
import com.jwplayer.player.events.PlayerEventListeners.SeekRangeListener;

import java.util.Set;

import event.bridge.EventBase;
import playback.SeekRangeEvent;

/**
 * Event dispatcher for all {@link PlayerEvent}s.
 *
 * @see PlayerEvent
 */
public final class SeekRangeDispatcher extends dispatch.EventListener2
{

	public SeekRangeDispatcher(Handler handler)
	{
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		// Only SEEK_RANGE is handled. Other PlayerEvent values reach no listener, and
		// other enum types throw ClassCastException.
		switch ((PlayerEvent)type) {
		case SEEK_RANGE:
			for (Object listener : listeners) {
				((SeekRangeListener)listener)
						.onSeekRange((SeekRangeEvent)eventBase);
			}
			break;
		}
	}
}
