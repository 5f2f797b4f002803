/*
 * A single fullscreen event type. FULLSCREEN holds the name "fullscreen" and the
 * PlayerListeners.FullscreenListener class, exposed through the EventTypeDescriptor getters.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum FullscreenEvent implements EventTypeDescriptor {
    FULLSCREEN("fullscreen", PlayerListeners.FullscreenListener.class);

    /**
     * Both fields are assigned once in the constructor and only read afterwards by the two
     * getters.
     */
    private String eventName;
    private Class<? extends EventListener> eventClass;

    FullscreenEvent(String eventName, Class<? extends EventListener> eventClass) {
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
