package com.a.a.a.a.b.a;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): the player's size as measured.
 */
public enum c_2 {
    NORMAL, FULLSCREEN
}
