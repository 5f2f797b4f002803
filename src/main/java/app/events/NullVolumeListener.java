/*
 * Empty implementation of PlayerEventListeners.ExtraListeners.Listener that adds no behavior of
 * its own.
 */
package app.events;

import com.jwplayer.player.events.PlayerEventListeners;

public final class NullVolumeListener implements PlayerEventListeners.ExtraListeners.Listener {
}
