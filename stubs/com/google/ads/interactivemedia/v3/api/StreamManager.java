/*
 * Stand-in for the Google IMA SDK's StreamManager (the IMA SDK is not served here): the manager of
 * an IMA DAI stream's ads, only the members the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface StreamManager extends BaseManager {
    AdProgressInfo getAdProgressInfo();

    List<CuePoint> getCuePoints();

    Ad getCurrentAd();

    CuePoint getPreviousCuePointForStreamTime(double streamTime);
}
