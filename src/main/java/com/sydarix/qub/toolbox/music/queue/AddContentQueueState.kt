package com.sydarix.qub.toolbox.music.queue

/**
 * What became of tracks offered to the play queue; the sender of the "added to queue" message
 * picks its text from it.
 */
enum class AddContentQueueState {
    ADDED,
    ALREADY_EXISTS,
    TRACKS_NOT_RIGHTS,
    NOT_ADDED,
}
