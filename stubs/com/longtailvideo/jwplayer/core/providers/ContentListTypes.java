package com.longtailvideo.jwplayer.core.providers;

/**
 * Stand-in for the JW Player SDK's provider buffer manager (not served here): whether the provider
 * plays, and the error that stopped it, until it is reset.
 */
public class ContentListTypes {
    public boolean playing;
    public Exception error;

    public void onPlaying() {
        playing = true;
    }

    public void onError(Exception error) {
        playing = false;
        this.error = error;
    }

    public void reset() {
        playing = false;
        error = null;
    }
}
