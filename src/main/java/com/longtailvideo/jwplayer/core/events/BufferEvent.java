/*
 * A single-constant event type. BUFFER_CHANGE carries the name "bufferChange" and the
 * PlayerListeners.BufferChangeListener class, which getEventName and getEventClass return
 * unchanged.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum BufferEvent implements EventTypeDescriptor {
    BUFFER_CHANGE("bufferChange", PlayerListeners.BufferChangeListener.class);

    /**
     * Not declared final, but only the constructor assigns it, so the value never changes after
     * the constant is created.
     */
    private String eventName;
    private Class<? extends EventListener> eventClass;

    BufferEvent(String eventName, Class<? extends EventListener> eventClass) {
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
