package com.longtailvideo.jwplayer.feature;

/**
 * Enumeration of player's features.
 */
public enum PlayerFeature {

    /**
     * Ordinals follow declaration order, so inserting a constant shifts the ordinals of every
     * constant after it.
     */
    SETUP,
    CASTING,
    /** Advertisements */
    ADS,
    /** Digital Rights Management for video playback */
    DRM,
    RECOMMENDATIONS,
    /** IMA DAI library */
    IMA_DAI
}
