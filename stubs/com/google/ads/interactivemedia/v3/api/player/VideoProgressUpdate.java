/*
 * Stand-in for the Google IMA SDK's VideoProgressUpdate (the IMA SDK is not served here): where a
 * playing ad stands.
 */
package com.google.ads.interactivemedia.v3.api.player;

public class VideoProgressUpdate {
}
