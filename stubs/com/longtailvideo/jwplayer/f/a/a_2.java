package com.longtailvideo.jwplayer.f.a;

/**
 * Stand-in for a shortened enum of the bundled JW Player SDK (not served here): the editions a
 * player licence names, as the web player reports them.
 */
public enum a_2 {
    INVALID, FREE, PREMIUM, PLATINUM, LEGACY_ADS, TRIAL, DEVELOPER
}
