/*
 * Lists the core playback-state events, each paired with its camelCase name and its
 * PlayerListeners handler interface. Both values are fixed at construction and read through
 * getEventName and getEventClass. The AdPauseController destroy observer uses the PLAY, PAUSE,
 * IDLE and ERROR constants as the keys it removes listeners under.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum PlayerEvent implements EventTypeDescriptor {
    PLAY("play", PlayerListeners.PlayListener.class),
    PAUSE("pause", PlayerListeners.PauseListener.class),
    BUFFER("buffer", PlayerListeners.BufferListener.class),
    IDLE("idle", PlayerListeners.IdleListener.class),
    COMPLETE("complete", PlayerListeners.CompleteListener.class),
    FIRST_FRAME("firstFrame", PlayerListeners.FirstFrameListener.class),
    ERROR("error", PlayerListeners.ErrorListener.class),
    WARNING("warning", PlayerListeners.WarningListener.class),
    /**
     * The two-word event name keeps camelCase, giving "playbackRateChanged" for this constant.
     */
    PLAYBACK_RATE_CHANGED("playbackRateChanged", PlayerListeners.PlaybackRateChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    PlayerEvent(String eventName, Class<? extends EventListener> eventClass) {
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
