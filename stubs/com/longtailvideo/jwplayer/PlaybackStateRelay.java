package com.longtailvideo.jwplayer;

import adapter.PlayerAdapter;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import captions.CaptionTrackInfo;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the JW Player SDK's playback state relay (not served here): built on the seek,
 * playback and playlist dispatchers and the provider adapter, handed the player once JWPlayerView
 * has built it, and keeps it; the player bridge registers its API listeners on it (j).
 */
public final class PlaybackStateRelay implements CaptionTrackInfo.PlayerListener {
    public CaptionTrackInfo player;
    public final CopyOnWriteArraySet j = new CopyOnWriteArraySet();

    public PlaybackStateRelay(SeekDispatcher seekDispatcher, PlaybackEventHandler playbackDispatcher,
            PlaylistEventDispatcher playlistDispatcher, PlayerAdapter playerState) {
    }

    @Override
    public void setPlayer(CaptionTrackInfo player) {
        this.player = player;
    }
}
