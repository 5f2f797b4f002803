package com.sydarix.videoplayer.exception

/**
 * The player an error came from, under the value error tracking sends.
 */
enum class PlayerType(val value: String) {
    JWPLAYER("jwplayer"),
    BRIGHTCOVE("brightcove"),
}
