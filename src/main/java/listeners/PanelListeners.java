package listeners;

import events.EventListener;

/**
 * The listener interfaces of the panel events (see com.longtailvideo.jwplayer.core.events.PanelEvent).
 */
public final class PanelListeners {

    public interface PanelCloseListener extends EventListener {
        void onClose();
    }

    public interface PanelOpenListener extends EventListener {
        void onOpen();
    }
}
