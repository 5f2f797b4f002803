package listeners;

import event.bridge.ToggleEvent;
import events.EventListener;

/**
 * The listener interface of the cast events (see com.longtailvideo.jwplayer.core.events.CastEvent).
 */
public final class CastListeners {

    public interface CastListener extends EventListener {
        void onCast(ToggleEvent event);
    }
}
