package app.events2;

import android.os.Handler;

import java.util.Set;

import com.longtailvideo.jwplayer.core.events.MenuEvent;
import dispatch.EventListener2;
import event.bridge.AdPlayEvent;
import event.bridge.AdRequestEvent;
import event.bridge.EventBase;
import events.EventListener;
import event.bridge.PlayEvent;

/**
 * Dispatches widget open, close and click. The OPEN and CLOSE constants here belong to MenuEvent and are
 * distinct from those of n_2 in ItemStateDispatcher, so this dispatcher must receive MenuEvent
 * constants.
 */
public final class WidgetDispatcher extends EventListener2 {
	public WidgetDispatcher (Handler handler) {
		super(handler);
	}

	@Override
	public final void dispatchEvent(Enum type, Set listeners, EventBase event) {
		MenuEvent menuEventEnum = (MenuEvent) type;
		switch(menuEventEnum) {
			// None of the three widget callbacks take an argument.
			case OPEN:
				AdRequestEvent adRequestEvent = (AdRequestEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.MenuListeners.MenuOpenListener) listener).onWidgetOpen();
				}
				break;
			case CLOSE:
				AdPlayEvent adPlayEvent = (AdPlayEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.MenuListeners.MenuCloseListener) listener).onWidgetClose();
				}
				break;
			case CLICK:
				PlayEvent playEvent = (PlayEvent) event;
				for (EventListener listener : (Set<EventListener>) listeners) {
					((listeners.MenuListeners.MenuClickListener) listener).onWidgetClick();
				}
				break;
			default:
				break;
		}
	}
}
