/*
 * Immutable holder pairing a name and an enabled flag with the PlayerFeature array passed in,
 * stored without copying.
 */
package app.events;

import com.longtailvideo.jwplayer.feature.PlayerFeature;

public final class EventBinding {
    public final String name;
    public final PlayerFeature[] listeners;
    public final boolean enabled;

    public EventBinding(String name, boolean enabled, PlayerFeature... listeners) {
        this.name = name;
        this.listeners = listeners;
        this.enabled = enabled;
    }
}
