/*
 * Stand-in for the Google IMA SDK's VideoStreamPlayer (the IMA SDK is not served here): the player
 * an IMA DAI stream is played by, only the members the app implements.
 */
package com.google.ads.interactivemedia.v3.api.player;

import java.util.HashMap;
import java.util.List;

public interface VideoStreamPlayer {
    void loadUrl(String url, List<HashMap<String, String>> subtitles);

    void addCallback(VideoStreamPlayerCallback callback);

    void removeCallback(VideoStreamPlayerCallback callback);

    VideoProgressUpdate getContentProgress();

    int getVolume();

    void onAdBreakStarted();

    void onAdBreakEnded();

    void onAdPeriodStarted();

    void onAdPeriodEnded();

    void pause();

    void resume();

    void seek(long position);

    /** Told the timed texts of the stream. */
    interface VideoStreamPlayerCallback {
        void onUserTextReceived(String text);
    }
}
