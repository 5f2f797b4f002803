package com.sydarix.videoplayer

/**
 * The player a video screen asks PlayerFragmentFactory for: the JW Player (LIVE, OTT_LIVE) or the
 * Brightcove/OTT VOD players (VOD, OTT_VOD).
 */
enum class VideoPlayerType {
    LIVE,
    VOD,
    OTT_LIVE,
    OTT_VOD,
}
