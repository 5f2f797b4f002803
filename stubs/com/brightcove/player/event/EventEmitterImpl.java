// Stand-in for the Brightcove Player SDK (not served): the default event bus. It hands an emitted
// event to the listeners of its type; no player engine is behind it, so none emits a request and a
// response has no one to go to.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final Map<Integer, EventListener> byToken = new HashMap<>();
    private int lastToken;

    @Override
    public int on(String eventType, EventListener listener) {
        List<EventListener> ofType = listeners.get(eventType);
        if (ofType == null) {
            ofType = new ArrayList<>();
            listeners.put(eventType, ofType);
        }
        ofType.add(listener);
        byToken.put(++lastToken, listener);
        return lastToken;
    }

    @Override
    public void off(String eventType, int token) {
        List<EventListener> ofType = listeners.get(eventType);
        if (ofType != null) ofType.remove(byToken.remove(token));
    }

    @Override
    public void emit(String eventType) {
        List<EventListener> ofType = listeners.get(eventType);
        if (ofType == null) return;
        Event event = new Event(eventType);
        for (EventListener listener : new ArrayList<>(ofType)) {
            listener.processEvent(event);
        }
    }

    @Override
    public void respond(Event event) {
    }
}
