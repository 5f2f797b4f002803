/*
 * Stand-in for the Google IMA SDK's AdMediaInfo (the IMA SDK is not served here): the ad media
 * that a video ad player callback is about.
 */
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo() {
        this(null);
    }

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
