/*
 * Pairs the three quality-level event constants with their camelCase names and PlayerListeners
 * handler types. Each getter returns the value stored at construction.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum LevelsEvent implements EventTypeDescriptor {
    LEVELS("levels", PlayerListeners.LevelsListener.class),

    LEVELS_CHANGED("levelsChanged", PlayerListeners.LevelsChangedListener.class),

    /**
     * VISUAL_QUALITY is grouped with the level events here; its name is "visualQuality" and its
     * handler is PlayerListeners.VisualQualityListener.
     */
    VISUAL_QUALITY("visualQuality", PlayerListeners.VisualQualityListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    LevelsEvent(String eventName, Class<? extends EventListener> eventClass) {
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
