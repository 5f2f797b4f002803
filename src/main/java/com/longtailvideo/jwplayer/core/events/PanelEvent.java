/*
 * Pairs the two panel event constants with their names and PanelListeners handler types, exposed
 * through the EventTypeDescriptor getters.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PanelListeners;

public enum PanelEvent implements EventTypeDescriptor {
    /**
     * The names "open" and "close" match MenuEvent and PlayEvent constants, so lookups must take
     * the enum type into account, not just the string.
     */
    OPEN("open", PanelListeners.PanelOpenListener.class),

    CLOSE("close", PanelListeners.PanelCloseListener.class);


    private String eventName;
    private Class<? extends EventListener> eventClass;

    PanelEvent(String eventName, Class<? extends EventListener> eventClass) {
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
