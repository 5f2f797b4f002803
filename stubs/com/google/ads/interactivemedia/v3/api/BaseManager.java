/*
 * Stand-in for the Google IMA SDK's BaseManager (the IMA SDK is not served here): what the ads
 * manager and the stream manager share, only the members the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

public interface BaseManager {
    void addAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void init();

    void destroy();
}
