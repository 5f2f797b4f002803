package com.jwplayer.pub.api.media.ads.dai;

/**
 * Stand-in for the JW Player SDK's IMA DAI settings (not served here): only the kinds of stream a
 * DAI request asks for.
 */
public final class ImaDaiSettings {
    private ImaDaiSettings() {
    }

    public enum StreamType {
        HLS, DASH
    }
}
