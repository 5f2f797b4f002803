/*
 * Routes META and METADATA_CUE_PARSED events to their listeners, but as an AdAwareEventHandler it
 * receives them only when no IMA DAI ad break is active.
 */
package app.events2;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.MetaEvent;

import java.util.Set;

import event.bridge.AdClickEvent;
import event.bridge.EventBase;
import event.bridge.MediaEvent;
import listeners.PlayerListeners.MetaListener;
import listeners.PlayerListeners.MetadataCueParsedListener;

public final class MetadataEventHandler extends AdAwareEventHandler {
	public MetadataEventHandler(Handler handler, PlaylistEventDispatcher pE, AdEventDispatcher aE) {
		// With an empty allowed list, contains is false for every type, so during an IMA DAI ad
		// break both metadata events are dropped.
		super(handler, pE, aE, new MetaEvent[0]);
	}

	@Override
	public final void handleEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		switch ((MetaEvent)type) {
		case META: {
			AdClickEvent adClickEvent = (AdClickEvent)eventBase;
			for (Object listener : listeners) {
				((MetaListener)listener).onMeta();
			}
			break;
		}
		case METADATA_CUE_PARSED: {
			MediaEvent mediaEvent = (MediaEvent)eventBase;
			for (Object listener : listeners) {
				((MetadataCueParsedListener)listener).onMetadataCueParsed();
			}
			break;
		}
		}
	}
}
