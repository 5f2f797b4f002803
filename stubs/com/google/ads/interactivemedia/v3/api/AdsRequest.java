/*
 * Stand-in for the Google IMA SDK's AdsRequest (the IMA SDK is not served here): only the members
 * the app calls. No ad service runs, so a request is never sent.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdsRequest {
    void setAdTagUrl(String adTagUrl);

    default void setContentProgressProvider(Object provider) {
    }

    default void setAdWillPlayMuted(boolean muted) {
    }

    default String getAdTagUrl() {
        return null;
    }
}
