/*
 * Delivers panel OPEN and CLOSE events to their listeners; neither listener method receives the
 * event object.
 */
package app.events2;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.PanelEvent;

import java.util.Set;

import event.bridge.AdBreakEndEvent;
import event.bridge.AdBreakStartEvent;
import event.bridge.EventBase;
import listeners.PanelListeners.PanelCloseListener;
import listeners.PanelListeners.PanelOpenListener;

/**
 * Event dispatcher for all {@link PanelEvent}s.
 *
 * @see PanelEvent
 */
public final class OpenCloseDispatcher extends dispatch.EventListener2
{
	public OpenCloseDispatcher(Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners,
			EventBase eventBase)
	{
		switch ((PanelEvent)type) {
		case OPEN: {
			// The cast still checks the event: if it is not an AdBreakEndEvent, ClassCastException
			// is thrown before any OPEN listener runs.
			AdBreakEndEvent openEvent = (AdBreakEndEvent)eventBase;
			for (Object listener : listeners) {
				((PanelOpenListener)listener).onOpen();
			}
			break;
		}
		case CLOSE: {
			// Likewise, CLOSE requires an AdBreakStartEvent, or no listener is called.
			AdBreakStartEvent closeEvent = (AdBreakStartEvent)eventBase;
			for (Object listener : listeners) {
				((PanelCloseListener)listener).onClose();
			}
			break;
		}
		}
	}
}
