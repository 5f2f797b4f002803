package com.a.a.a.a.b.a;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): how the viewer interacted with an ad.
 */
public enum a_2 {
    CLICK
}
