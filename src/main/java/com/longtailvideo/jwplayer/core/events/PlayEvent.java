/*
 * Pairs three event constants with their names and PlayEventListeners handler types. The
 * EventTypeDescriptor getters return each pair.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayEventListeners;

public enum PlayEvent implements EventTypeDescriptor {
    OPEN("open", PlayEventListeners.OpenListener.class),
    CLOSE("close", PlayEventListeners.CloseListener.class),
    /**
     * PLAY shares the name "play" with PlayerEvent.PLAY, but its listener is
     * PlayEventListeners.PlayListener rather than PlayerListeners.PlayListener.
     */
    PLAY("play", PlayEventListeners.PlayListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    PlayEvent(String eventName, Class<? extends EventListener> eventClass) {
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
