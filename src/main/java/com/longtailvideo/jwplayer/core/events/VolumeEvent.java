/*
 * Pairs the mute and volume event constants with their names and PlayerListeners handler types.
 * getEventName and getEventClass read these values back.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum VolumeEvent implements EventTypeDescriptor {
    MUTE("mute", PlayerListeners.MuteListener.class),
    /**
     * MUTE and VOLUME have separate listener interfaces, so a handler for one does not receive the
     * other.
     */
    VOLUME("volume", PlayerListeners.VolumeListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    VolumeEvent(String eventName, Class<? extends EventListener> eventClass) {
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
