/*
 * Stand-in for the Google IMA SDK's AdError (the IMA SDK is not served here): why no ad played,
 * with the code the app reports it under.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public enum AdErrorCode {
        INTERNAL_ERROR, UNKNOWN_ERROR, INVALID_ARGUMENTS, PLAYLIST_NO_CONTENT_TRACKING, UNKNOWN_AD_RESPONSE,
        FAILED_TO_REQUEST_ADS, ADS_REQUEST_NETWORK_ERROR, VAST_EMPTY_RESPONSE
    }

    private final AdErrorCode errorCode;
    private final int errorCodeNumber;

    public AdError(AdErrorCode errorCode, int errorCodeNumber, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorCodeNumber = errorCodeNumber;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeNumber() {
        return errorCodeNumber;
    }
}
