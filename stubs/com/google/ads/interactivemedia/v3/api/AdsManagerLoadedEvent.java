/*
 * Stand-in for the Google IMA SDK's AdsManagerLoadedEvent (the IMA SDK is not served here): the
 * ads that a request loaded. The stand-in loader serves none, so none is made.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();

    StreamManager getStreamManager();
}
