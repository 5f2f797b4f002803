package com.jwplayer.pub.api;

/**
 * Stand-in for the JW Player SDK (not served here): the player's states.
 */
public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE, ERROR
}
