package com.jwplayer.ui.b;

/**
 * Stand-in for the JW Player SDK (not served here), under the shortened name its callers use: the
 * states of a cast session that the player's cast menu shows.
 */
public enum a_2 {
    CONNECTING, CONNECTED, DISCONNECTED, ERROR
}
