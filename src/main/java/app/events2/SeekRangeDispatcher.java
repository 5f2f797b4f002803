package app.events2;

import android.os.Handler;

import com.jwplayer.core.internal.events.InternalPlayerEvent;
import com.jwplayer.player.events.SeekRangeListener;

import java.util.Set;

import event.bridge.EventBase;
import media.SeekRangeEvent;

/**
 * Event dispatcher for all {@link InternalPlayerEvent}s.
 *
 * @see InternalPlayerEvent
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
		// Only SEEK_RANGE is handled. Other InternalPlayerEvent values reach no listener, and
		// other enum types throw ClassCastException.
		switch ((InternalPlayerEvent)type) {
		case SEEK_RANGE:
			for (Object listener : listeners) {
				((SeekRangeListener)listener)
						.onSeekRange((SeekRangeEvent)eventBase);
			}
			break;
		}
	}
}
