/*
 * Stand-in for the Google IMA SDK's ImaSdkSettings (the IMA SDK is not served here): the language
 * the ads are asked in, the publisher-provided id they are asked with, and how the player asks.
 */
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language = "en";
    private String ppid;
    private int maxRedirects;
    private String playerType;
    private String playerVersion;
    private boolean autoPlayAdBreaks = true;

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

    public int getMaxRedirects() {
        return maxRedirects;
    }

    public void setMaxRedirects(int maxRedirects) {
        this.maxRedirects = maxRedirects;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public boolean getAutoPlayAdBreaks() {
        return autoPlayAdBreaks;
    }

    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
        this.autoPlayAdBreaks = autoPlayAdBreaks;
    }

    // No session is opened by a service that serves no ad, nor any debug or custom-player mode.
    public String getSessionId() {
        return null;
    }

    public boolean doesRestrictToCustomPlayer() {
        return false;
    }

    public boolean isDebugMode() {
        return false;
    }
}
