/*
 * Stand-in for the Google IMA SDK's AdProgressInfo (the IMA SDK is not served here): where the
 * playing ad of a stream is, in seconds.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdProgressInfo {
    double getCurrentTime();

    double getDuration();
}
