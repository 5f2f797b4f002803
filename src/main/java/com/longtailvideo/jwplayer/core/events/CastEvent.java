/*
 * A single cast event type. The CAST constant holds the name "cast" and its handler interface, and
 * the EventTypeDescriptor getters return both.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.CastListeners;

public enum CastEvent implements EventTypeDescriptor {
    /**
     * Its listener type comes from CastListeners.CastListener, so code that registers for cast
     * events implements that interface.
     */
    CAST("cast", CastListeners.CastListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    CastEvent(String eventName, Class<? extends EventListener> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final Class<? extends EventListener> getEventClass() {
        return this.eventClass;
    }
}
