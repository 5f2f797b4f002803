package app.events;

import com.longtailvideo.jwplayer.feature.c_2;

/**
 * Pairs an event name with its listeners and an enabled flag.
 */
public final class EventBinding {
    public final String name;
    public final c_2[] listeners;
    public final boolean enabled;

    public EventBinding(String name, boolean enabled, c_2... listeners) {
        this.name = name;
        this.listeners = listeners;
        this.enabled = enabled;
    }
}
