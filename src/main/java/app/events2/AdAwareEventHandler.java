package app.events2;

import android.os.Handler;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import event.bridge.EventBase;
import event.bridge.SegmentEvent;
import listeners.AdListeners.AdBreakEndListener;
import listeners.AdListeners.AdBreakStartListener;
import listeners.PlayerListeners.PlaylistItemListener;

/**
 * Common functionality for events handlers that need to handle and ad client.
 */
public abstract class AdAwareEventHandler extends dispatch.EventListener2 implements AdBreakStartListener, AdBreakEndListener, PlaylistItemListener {
	/**
	 * Whether or not an IMA DAI ad break is active.
	 */
	public boolean adActive;
	/**
	 * List of events that are passed on even during an IMA DAI ad break.
	 */
	public final List allowedEvents;

	public AdAwareEventHandler(Handler handler,
			PlaylistEventDispatcher playlistEventDispatcher,
			AdEventDispatcher adEventDispatcher,
			Enum[] allowedEvents)
	{
		super(handler);

		// A fixed-size list matched by equals. An empty array blocks every event while an IMA DAI
		// break is active.
		this.allowedEvents = Arrays.asList(allowedEvents);

		// Subscribes to item changes and to break start and end so adActive tracks the current
		// break.
		playlistEventDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
		adEventDispatcher.addListener(AdEvent.AD_BREAK_START, this);
		adEventDispatcher.addListener(AdEvent.AD_BREAK_END, this);
	}

	@Override
	public final void onAdBreakStart(AdSkipEvent event) {
		// Any other ad client clears the flag, so only IMA DAI breaks filter events.
		adActive = event.client == AdClient.IMA_DAI;
	}

	@Override
	public final void onPlaylistItem(SegmentEvent empty) {
		// A new playlist item always starts unfiltered, even if no break-end event arrived.
		adActive = false;
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase eventBase) {
		// While an IMA DAI ad break is active, only the allowed events are passed on.
		boolean allowed = allowedEvents.contains(type);
		// Blocked events are dropped, not queued or replayed after the break.
		if (!(adActive && !allowed)) {
			handleEvent(type, listeners, eventBase);
		}
	}

	@Override
	public final void onAdBreakEnd(AdClientEvent empty) {
		adActive = false;
	}

	/**
	 * This method will get called unless an IMA DAI ad break is active and
	 * the event is not one of the allowed events for the subclass.
	 */
	public abstract void handleEvent(Enum type, Set listeners, EventBase eventBase);

}
