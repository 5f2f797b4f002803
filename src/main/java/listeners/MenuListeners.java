package listeners;

import events.EventListener;

/**
 * The listener interfaces of the menu events (see com.longtailvideo.jwplayer.core.events.MenuEvent).
 */
public final class MenuListeners {

    public interface MenuClickListener extends EventListener {
        void onWidgetClick();
    }

    public interface MenuCloseListener extends EventListener {
        void onWidgetClose();
    }

    public interface MenuOpenListener extends EventListener {
        void onWidgetOpen();
    }
}
