/*
 * Delivers SETUP, READY and SETUP_ERROR events, each to a different listener interface with its
 * own event subtype; other SetupEvent values reach no listener.
 */
package app.events2;

import android.os.Handler;

import com.jwplayer.player.events.PlayerEventListeners.TimeListener;
import com.longtailvideo.jwplayer.core.events.SetupEvent;

import java.util.Set;

import event.bridge.CueEvent;
import event.bridge.EventBase;
import event.bridge.LevelEvent;
import listeners.PlayerListeners.ControlBarEventListener;
import listeners.PlayerListeners.SetupErrorListener;
import playback.TimeEvent;

/**
 * Event dispatcher for all {@link SetupEvent}s.
 *
 * @see SetupEvent
 */
public final class SetupEventDispatcher extends dispatch.EventListener2
{
	public SetupEventDispatcher(Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		switch ((SetupEvent)type) {
		case SETUP:
			// SETUP is delivered through TimeListener.onTime, so listeners registered for it must
			// implement TimeListener and the event must be a TimeEvent.
			for (Object listener : listeners) {
				((TimeListener)listener).onTime((TimeEvent)eventBase);
			}
			break;
		case READY:
			// READY listeners are ControlBarEventListener instances called through onReady.
			for (Object listener : listeners) {
				((ControlBarEventListener)listener).onReady((LevelEvent)eventBase);
			}
			break;
		case SETUP_ERROR:
			for (Object listener : listeners) {
				((SetupErrorListener)listener).onSetupError((CueEvent)eventBase);
			}
			break;
		}
	}
}
