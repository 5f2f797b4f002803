package com.jwplayer.pub.api.media.ads;

import java.util.Locale;

/**
 * Stand-in for the JW Player SDK (not served here): which ad client plays the ads. An ad block
 * names it in any case ("vast", "ima_dai").
 */
public enum AdClient {
    VAST, IMA, IMA_DAI;

    public static AdClient valueByName(String name) {
        return valueOf(name.toUpperCase(Locale.US));
    }
}
