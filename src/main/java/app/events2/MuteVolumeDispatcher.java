/*
 * Delivers MUTE and VOLUME events to their listeners, casting each listener and the event to the
 * types that event needs; any other VolumeEvent value reaches no listener.
 */
package app.events2;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.VolumeEvent;

import java.util.Set;

import event.bridge.ConfigEvent;
import event.bridge.CurrentItemEvent;
import event.bridge.EventBase;
import listeners.PlayerListeners.MuteListener;
import listeners.PlayerListeners.VolumeListener;

/**
 * MuteVolumeDispatcher dispatches events related to muting and volume
 *
 * @see VolumeEvent
 */
public final class MuteVolumeDispatcher extends dispatch.EventListener2
{
	public MuteVolumeDispatcher(Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		// A type that is not a VolumeEvent throws ClassCastException here, before any listener is
		// called.
		switch ((VolumeEvent)type) {
		case MUTE: {
			for (Object listener : listeners) {
				((MuteListener)listener).onMute((ConfigEvent)eventBase);
			}
			break;
		}
		case VOLUME: {
			for (Object listener : listeners) {
				((VolumeListener)listener).onVolume((CurrentItemEvent)eventBase);
			}
			break;
		}
		}
	}
}
