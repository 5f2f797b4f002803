/*
 * Stand-in for the Google IMA SDK's ImaSdkSettings (the IMA SDK is not served here): the language
 * the ads are asked in and the publisher-provided id they are asked with.
 */
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language = "en";
    private String ppid;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }
}
