/*
 * Stand-in for the Google IMA SDK's AdMediaInfo (the IMA SDK is not served here): the ad media
 * that a video ad player callback is about.
 */
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
}
