/*
 * Pairs the two metadata event constants with their camelCase names and PlayerListeners handler
 * types. getEventName and getEventClass return these values.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum MetaEvent implements EventTypeDescriptor {
    META("meta", PlayerListeners.MetaListener.class),

    /**
     * METADATA_CUE_PARSED has its own listener, PlayerListeners.MetadataCueParsedListener,
     * separate from META's MetaListener.
     */
    METADATA_CUE_PARSED("metadataCueParsed", PlayerListeners.MetadataCueParsedListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    MetaEvent(String eventName, Class<? extends EventListener> eventClass) {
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
