/*
 * Stand-in for the Google IMA SDK's AdErrorEvent (the IMA SDK is not served here): an ad request
 * or an ad that failed, and who hears of it.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdErrorEvent {
    private final AdError error;

    public AdErrorEvent(AdError error) {
        this.error = error;
    }

    public AdError getError() {
        return error;
    }

    public interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
