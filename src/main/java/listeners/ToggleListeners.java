package listeners;

import event.bridge.ToggleEvent;

/**
 * The listener of a cast toggle, as the ad controller and the metadata presenter take it: a
 * CAST event's toggle, which CastDispatcher hands to onCast.
 */
public final class ToggleListeners {

    public interface ToggleListener extends CastListeners.CastListener {
        void onToggle(ToggleEvent event);

        @Override
        default void onCast(ToggleEvent event) {
            onToggle(event);
        }
    }
}
