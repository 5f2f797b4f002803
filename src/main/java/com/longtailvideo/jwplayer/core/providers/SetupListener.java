/*
 * Tracks the single active playback source and registers itself for SETUP events when constructed.
 */
package com.longtailvideo.jwplayer.core.providers;

import com.longtailvideo.jwplayer.core.events.SetupEvent;
import playback.TimeEvent;
import app.events2.SetupEventDispatcher;
import sources.PlaybackSource;
import sources.PlaybackSourceTracker;

public final class SetupListener implements PlaybackSourceTracker, com.jwplayer.player.events.PlayerEventListeners.TimeListener {
    public PlaybackSource activeSource = null;

    public SetupListener(SetupEventDispatcher setupEventDispatcher) {
        setupEventDispatcher.addListener(SetupEvent.SETUP, this);
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Drops the reference without calling release on it.
        activeSource = null;
    }

    @Override
    public final void setActiveSource(PlaybackSource source) {
        PlaybackSource previous = this.activeSource;
        // Setting the same instance again releases nothing, while replacing it with another
        // source, or with null, releases the old one first.
        if (previous != null && previous != source) {
            previous.release();
        }

        this.activeSource = source;
    }
}
