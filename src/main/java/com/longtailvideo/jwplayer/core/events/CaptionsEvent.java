/*
 * Pairs the two captions event constants with their camelCase names and PlayerListeners handler
 * types. Code can go from an enum value to both its event string and its listener class.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum CaptionsEvent implements EventTypeDescriptor {
    CAPTIONS_LIST("captionsList", PlayerListeners.CaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", PlayerListeners.CaptionsChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    /**
     * Enum constructors are implicitly private, so only the constant list above can supply these
     * pairs.
     */
    CaptionsEvent(String eventName, Class<? extends EventListener> eventClass) {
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
