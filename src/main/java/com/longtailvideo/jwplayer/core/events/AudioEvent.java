/*
 * Pairs each of the two audio event constants with its camelCase name and the PlayerListeners
 * interface that handles it. getEventName and getEventClass read these values back.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum AudioEvent implements EventTypeDescriptor {
    AUDIO_TRACKS("audioTracks", PlayerListeners.AudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", PlayerListeners.AudioTrackChangedListener.class);

    /**
     * Both fields are written only in the constructor, so each constant's pair stays fixed once
     * the enum is loaded.
     */
    private String eventName;
    private Class<? extends EventListener> eventClass;

    AudioEvent(String eventName, Class<? extends EventListener> eventClass) {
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
