package com.jwplayer.pub.api;

/**
 * Stand-in for the JW Player SDK (not served here): the states its player UI shows.
 */
public enum UiState {
    UNSET, IDLE, LOADING, PLAYING, PAUSED, COMPLETE, ERROR
}
