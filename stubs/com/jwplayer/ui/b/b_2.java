package com.jwplayer.ui.b;

/**
 * Stand-in for the JW Player SDK (not served here), under the shortened name its callers use: the
 * kind of stream the player's control bar shows (from the sign of the duration).
 */
public enum b_2 {
    UNKNOWN, VOD, LIVE, DVR
}
