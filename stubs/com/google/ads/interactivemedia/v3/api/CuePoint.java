/*
 * Stand-in for the Google IMA SDK's CuePoint (the IMA SDK is not served here): an ad break of a
 * stream, in seconds of stream time, and whether it has played.
 */
package com.google.ads.interactivemedia.v3.api;

public interface CuePoint {
    double getStartTime();

    double getEndTime();

    boolean isPlayed();
}
