/*
 * Pairs the three controls-related event constants with their camelCase names and PlayerListeners
 * handler types. getEventName and getEventClass return these pairs unchanged.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum ControlsEvent implements EventTypeDescriptor {
    CONTROLS("controls", PlayerListeners.ControlsListener.class),
    DISPLAY_CLICK("displayClick", PlayerListeners.DisplayClickListener.class),
    /**
     * CONTROLBAR_VISIBILITY's handler class is PlayerListeners.PlayerEventSource, so getEventClass
     * returns that type for this constant.
     */
    CONTROLBAR_VISIBILITY("controlbarVisibility", PlayerListeners.PlayerEventSource.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    ControlsEvent(String eventName, Class<? extends EventListener> eventClass) {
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
