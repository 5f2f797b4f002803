/*
 * Lists player event types, pairing each event name with the listener interface that handles it.
 * SEEK_RANGE pairs seekRange with SeekRangeListener, and both getters return the stored values.
 */
package com.jwplayer.player.events;

import bridge.EventListener2;

import descriptors.EventTypeDescriptor;

public enum PlayerEvent implements EventTypeDescriptor {
    SEEK_RANGE("seekRange", PlayerEventListeners.SeekRangeListener.class);

    private Class<? extends EventListener2> eventClass;
    private String name;

    PlayerEvent(String str, Class cls) {
        this.name = str;
        this.eventClass = cls;
    }

    @Override
    public final Class<? extends EventListener2> getEventClass() {
        return this.eventClass;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
