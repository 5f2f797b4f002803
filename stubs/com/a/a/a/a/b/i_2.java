package com.a.a.a.a.b;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): who owns a session's events.
 */
public enum i_2 {
    NATIVE, JAVASCRIPT, NONE
}
