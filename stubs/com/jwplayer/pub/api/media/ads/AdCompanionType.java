package com.jwplayer.pub.api.media.ads;

/**
 * Stand-in for the JW Player SDK (not served here): the kind of companion ad; the app names only
 * the static one.
 */
public enum AdCompanionType {
    STATIC
}
