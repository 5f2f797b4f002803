/*
 * Stand-in for the Google IMA SDK's Ad (the IMA SDK is not served here): what the app reports of
 * a playing ad. The stand-in loader serves none.
 */
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    String getTitle();

    String getContentType();

    boolean isLinear();

    String getUniversalAdIdRegistry();

    String getUniversalAdIdValue();

    AdPodInfo getAdPodInfo();
}
