package listeners;

import events.EventListener;

/**
 * The listener interfaces of the play and open/close events (see com.longtailvideo.jwplayer.core.events.PlayEvent).
 */
public final class PlayEventListeners {

    public interface CloseListener extends EventListener {
        void onItemClose();
    }

    public interface OpenListener extends EventListener {
        void onItemOpen();
    }

    public interface PlayListener extends EventListener {
        void onItemPlay();
    }
}
