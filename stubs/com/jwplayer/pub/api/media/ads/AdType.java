package com.jwplayer.pub.api.media.ads;

import java.util.Locale;

/**
 * Stand-in for the JW Player SDK (not served here): the kind of ad in a break. The schedule names
 * it in lower case ("linear"), as VastTagParser writes it back.
 */
public enum AdType {
    LINEAR, NONLINEAR;

    public static AdType valueByName(String name) {
        return valueOf(name.toUpperCase(Locale.US));
    }
}
