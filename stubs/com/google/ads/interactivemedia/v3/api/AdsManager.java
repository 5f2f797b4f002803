/*
 * Stand-in for the Google IMA SDK's AdsManager (the IMA SDK is not served here): only the members
 * the app calls on loaded ads.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager extends BaseManager {
    void start();

    void pause();

    void resume();

    void skip();

    java.util.List<Float> getAdCuePoints();
}
