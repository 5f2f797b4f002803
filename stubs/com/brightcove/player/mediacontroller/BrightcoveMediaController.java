// Stand-in for the Brightcove Player SDK (not served): the media controls of a video view. It
// shows and hides them and tells the listeners of each change.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveMediaController {
    private final Map<String, EventListener> listeners = new HashMap<>();
    private boolean shown;

    public void addListener(String eventType, EventListener listener) {
        listeners.put(eventType, listener);
    }

    public void removeListener(String eventType) {
        listeners.remove(eventType);
    }

    public void show() {
        setShown(true, EventType.DID_SHOW_MEDIA_CONTROLS);
    }

    public void hide() {
        setShown(false, EventType.DID_HIDE_MEDIA_CONTROLS);
    }

    private void setShown(boolean shown, String eventType) {
        if (this.shown == shown) return;
        this.shown = shown;
        EventListener listener = listeners.get(eventType);
        if (listener != null) listener.processEvent(new Event(eventType));
    }
}
