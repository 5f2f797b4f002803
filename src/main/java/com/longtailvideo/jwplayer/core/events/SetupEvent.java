/*
 * Pairs the three setup event constants with their names and listener classes. The listener
 * classes come from two different holders, imported from two packages.
 */
package com.longtailvideo.jwplayer.core.events;

import com.jwplayer.player.events.PlayerEventListeners;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum SetupEvent implements EventTypeDescriptor {
    /**
     * SETUP's handler is com.jwplayer.player.events.PlayerEventListeners.TimeListener, while READY
     * and SETUP_ERROR use PlayerListeners types.
     */
    SETUP("setup", PlayerEventListeners.TimeListener.class),
    READY("ready", PlayerListeners.ControlBarEventListener.class),
    SETUP_ERROR("setupError", PlayerListeners.SetupErrorListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    SetupEvent(String eventName, Class<? extends EventListener> eventClass) {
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
