/*
 * Stand-in for the Google IMA SDK's AdError (the IMA SDK is not served here): why no ad played.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
