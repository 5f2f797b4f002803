package com.jwplayer.pub.api.media.ads;

/**
 * Stand-in for the JW Player SDK (not served here): where an ad break sits in the content.
 */
public enum AdPosition {
    PRE, MID, POST, UNKNOWN
}
