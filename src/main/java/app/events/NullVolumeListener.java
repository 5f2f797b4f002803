package app.events;

import listeners.PlayerEventListeners;

/**
 * A listener with no methods of its own, only the marker type.
 */
public final class NullVolumeListener implements PlayerEventListeners.ExtraListeners.Listener {
}
