package com.sydarix.videoplayer.jwplayer

/**
 * The player events that the JW player controller reports to its listener.
 */
enum class JWEventType {
    PLAY,
    PAUSE,
    SETUP
}
