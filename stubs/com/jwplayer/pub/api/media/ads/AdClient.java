package com.jwplayer.pub.api.media.ads;

/**
 * Stand-in for the JW Player SDK (not served here): which ad client plays the ads.
 */
public enum AdClient {
    VAST, IMA, IMA_DAI
}
