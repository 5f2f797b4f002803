/*
 * Pairs the three playlist event constants with their camelCase names and PlayerListeners handler
 * types. The EventTypeDescriptor getters expose each pair.
 */
package com.longtailvideo.jwplayer.core.events;

import events.EventListener;

import eventtypes.EventTypeDescriptor;

import listeners.PlayerListeners;

public enum PlaylistEvent implements EventTypeDescriptor {
    PLAYLIST("playlist", PlayerListeners.PlaylistListener.class),
    PLAYLIST_ITEM("playlistItem", PlayerListeners.PlaylistItemListener.class),
    /**
     * PLAYLIST_COMPLETE is the key under which the AdPauseController destroy observer removes the
     * controller from adTimeline.
     */
    PLAYLIST_COMPLETE("playlistComplete", PlayerListeners.PlaylistCompleteListener.class);

    private String eventName;
    private Class<? extends EventListener> eventClass;

    PlaylistEvent(String eventName, Class<? extends EventListener> eventClass) {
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
