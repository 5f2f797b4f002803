package com.sydarix.videoplayer.brightcove

/**
 * The Brightcove player events that the VOD player controller reports to its listener.
 */
enum class BrightcoveEventType {
    BUFFERING_STARTED,
    COMPLETED,
    DID_CAST_SESSION_END,
    DID_CAST_SESSION_START,
    DID_PAUSE,
    DID_PLAY,
    DID_SEEK_TO,
    ERROR,
    FRAGMENT_DESTROYED_VIEW,
    SEEKBAR_DRAGGING_START,
}
