package com.a.a.a.a.b;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): where a session runs.
 */
public enum e_2 {
    NATIVE
}
