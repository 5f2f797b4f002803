/*
 * Routes each playback PlayerEvent type to its listener interface, casting the event to the
 * subtype that listener takes. Through AdAwareEventHandler it registers for playlist-item and
 * ad-break events, and dispatchEvent calls handleEvent only when no IMA DAI break is active or the
 * type is allowed. Types without a case here reach no listener.
 */
package app.events2;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.PlayerEvent;

import java.util.Set;

import event.bridge.AdImpressionEvent;
import event.bridge.AdPauseEvent;
import event.bridge.AdTimeEvent;
import event.bridge.BufferEvent;
import event.bridge.ErrorEvent;
import event.bridge.ErrorWithMessageEvent;
import event.bridge.EventBase;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.RateEvent;
import listeners.PlayerListeners.BufferListener;
import listeners.PlayerListeners.CompleteListener;
import listeners.PlayerListeners.ErrorListener;
import listeners.PlayerListeners.FirstFrameListener;
import listeners.PlayerListeners.IdleListener;
import listeners.PlayerListeners.PauseListener;
import listeners.PlayerListeners.PlayListener;
import listeners.PlayerListeners.PlaybackRateChangedListener;
import listeners.PlayerListeners.WarningListener;

/**
 * Handles the playback events; during an IMA DAI ad break only errors and
 * warnings are passed on.
 */
public final class PlaybackEventHandler extends AdAwareEventHandler
{
	public PlaybackEventHandler(Handler handler, PlaylistEventDispatcher pE,
			AdEventDispatcher aE)
	{
		// Only these two pass during an IMA DAI ad break: a PAUSE arriving then is dropped, while
		// an ERROR still reaches its listeners because allowedEvents contains it.
		super(handler, pE, aE, new PlayerEvent[] {
				PlayerEvent.ERROR,
				PlayerEvent.WARNING
		});
	}

	@Override
	public final void handleEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		switch ((PlayerEvent)type) {
		case PLAY:
			// Each listener in the set must implement the interface for this type; one that
			// doesn't throws ClassCastException and the loop stops, leaving later listeners
			// uncalled.
			for (Object listener : listeners) {
				((PlayListener)listener)
						.onPlay((PlayerStateChangeEvent)eventBase);
			}
			break;
		case PAUSE:
			for (Object listener : listeners) {
				((PauseListener)listener).onPause((PlayerStateEvent)eventBase);
			}
			break;
		case BUFFER:
			for (Object listener : listeners) {
				((BufferListener)listener).onBuffer((AdImpressionEvent)eventBase);
			}
			break;
		case IDLE: {
			// IDLE, COMPLETE and WARNING listeners get no argument, yet the cast still throws
			// ClassCastException on a mismatched event before any listener runs.
			AdTimeEvent idleEvent = (AdTimeEvent)eventBase;
			for (Object listener : listeners) {
				((IdleListener)listener).onIdle();
			}
			break;
		}
		case COMPLETE: {
			BufferEvent completeEvent = (BufferEvent)eventBase;
			for (Object listener : listeners) {
				((CompleteListener)listener).onComplete();
			}
			break;
		}
		case FIRST_FRAME:
			for (Object listener : listeners) {
				((FirstFrameListener)listener).onFirstFrame((AdPauseEvent)eventBase);
			}
			break;
		case ERROR:
			for (Object listener : listeners) {
				((ErrorListener)listener).onError((ErrorEvent)eventBase);
			}
			break;
		case WARNING: {
			ErrorWithMessageEvent warningEvent = (ErrorWithMessageEvent)eventBase;
			for (Object listener : listeners) {
				((WarningListener)listener).onWarning();
			}
			break;
		}
		case PLAYBACK_RATE_CHANGED:
			for (Object listener : listeners) {
				((PlaybackRateChangedListener)listener).onPlaybackRateChanged((RateEvent)eventBase);
			}
			break;
		}
	}
}
