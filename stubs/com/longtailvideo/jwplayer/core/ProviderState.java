package com.longtailvideo.jwplayer.core;

/**
 * Stand-in for the JW Player SDK (not served here): the states a provider reports to the web layer.
 */
public enum ProviderState {
    LOADING, BUFFERING, PLAYING, PAUSED, COMPLETE
}
