// Stand-in for the Brightcove Player SDK (not served): one event of a video view's event bus, its
// type and the properties its emitter and listeners attach to it.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final Map<String, Object> properties = new HashMap<>();
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
