/*
 * Delivers PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE events to their listeners by casting
 * listener and event per type.
 */
package app.events2;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.PlaylistEvent;

import java.util.Set;

import event.bridge.AdCompleteEvent;
import event.bridge.CaptionsEvent;
import event.bridge.EventBase;
import event.bridge.SegmentEvent;
import listeners.PlayerListeners.PlaylistCompleteListener;
import listeners.PlayerListeners.PlaylistItemListener;
import listeners.PlayerListeners.PlaylistListener;

/**
 * Event dispatcher for all {@link PlaylistEvent}s.
 *
 * @see PlaylistEvent
 */
public final class PlaylistEventDispatcher extends dispatch.EventListener2
{
	public PlaylistEventDispatcher(Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		switch ((PlaylistEvent)type) {
		case PLAYLIST:
			for (Object listener : listeners) {
				((PlaylistListener)listener).onPlaylist((CaptionsEvent)eventBase);
			}
			break;
		// AdAwareEventHandler instances register for this type in their constructors, so each new
		// playlist item also clears their adActive flag through onPlaylistItem, ending any
		// ad-break filtering.
		case PLAYLIST_ITEM:
			for (Object listener : listeners) {
				((PlaylistItemListener)listener).onPlaylistItem((SegmentEvent)eventBase);
			}
			break;
		case PLAYLIST_COMPLETE: {
			// PLAYLIST_COMPLETE listeners take no argument, but the event must still be an
			// AdCompleteEvent or the cast throws.
			AdCompleteEvent completeEvent = (AdCompleteEvent)eventBase;
			for (Object listener : listeners) {
				((PlaylistCompleteListener)listener).onPlaylistComplete();
			}
			break;
		}
		}
	}
}
