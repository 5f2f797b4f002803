/*
 * Stand-in for the Google IMA SDK's AdPodInfo (the IMA SDK is not served here): an ad's place in
 * its break.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getAdPosition();

    int getTotalAds();

    double getTimeOffset();

    double getMaxDuration();
}
