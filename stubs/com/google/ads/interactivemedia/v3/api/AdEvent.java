/*
 * Stand-in for the Google IMA SDK's AdEvent (the IMA SDK is not served here): the moments of a
 * playing ad that the app reacts to.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    java.util.Map<String, String> getAdData();

    enum AdEventType {
        LOADED, STARTED, PAUSED, RESUMED, AD_PROGRESS, CUEPOINTS_CHANGED, AD_BREAK_STARTED, AD_BREAK_ENDED,
        ALL_ADS_COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}
