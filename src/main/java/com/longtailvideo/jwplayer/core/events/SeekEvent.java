/*
 * Pairs the three constants with their names and PlayerListeners handler types. getEventName and
 * getEventClass return them unchanged.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum SeekEvent implements EventTypeDescriptor {
    SEEK("seek", PlayerListeners.SeekListener.class),
    SEEKED("seeked", PlayerListeners.SeekedListener.class),
    /**
     * TIME is grouped here with the seek events; its name is "time" and its handler is
     * PlayerListeners.TimeListener.
     */
    TIME("time", PlayerListeners.TimeListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    SeekEvent(String eventName, Class<? extends EventListener> eventClass) {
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
