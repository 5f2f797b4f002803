/*
 * A single viewability event type. VIEWABLE holds the name "viewable" and the
 * PlayerListeners.ViewableListener class, returned by the EventTypeDescriptor getters.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum ViewableEvent implements EventTypeDescriptor {
    VIEWABLE("viewable", PlayerListeners.ViewableListener.class);

    /**
     * Only the constructor assigns these fields, so the pair never changes for the constant.
     */
    private String eventName;
    private Class<? extends EventListener> eventClass;

    ViewableEvent(String eventName, Class<? extends EventListener> eventClass) {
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
