package com.a.a.a.a.b;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): what counts as an impression.
 */
public enum h_2 {
    DEFINED_BY_JAVASCRIPT, VIEWABLE
}
