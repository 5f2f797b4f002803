package com.jwplayer.pub.api.media.ads;

/**
 * Stand-in for the JW Player SDK (not served here): where an ad break sits in the content. An ad
 * block gives it as "pre", "post", or an offset into the content, which is a mid-roll.
 */
public enum AdPosition {
    PRE, MID, POST, UNKNOWN;

    public static AdPosition fromString(String position) {
        if ("pre".equalsIgnoreCase(position)) {
            return PRE;
        }
        if ("post".equalsIgnoreCase(position)) {
            return POST;
        }
        return MID;
    }
}
