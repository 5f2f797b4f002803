/*
 * Stand-in for the Google IMA SDK's ImaSdkSettings (the IMA SDK is not served here): the language
 * the ads are asked in.
 */
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language = "en";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
