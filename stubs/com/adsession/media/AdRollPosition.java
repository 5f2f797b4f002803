package com.adsession.media;

/**
 * Stand-in for the Open Measurement SDK's ad position (not served here): where in the content an
 * ad plays.
 */
public enum AdRollPosition {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
