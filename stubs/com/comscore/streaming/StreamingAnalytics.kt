// Stand-in for comScore's streaming analytics SDK (com.comscore:android-analytics), which no
// registry here serves. It keeps the playback session's metadata and state as the app's
// ComscoreStreamingTracker reports them, and sends nothing anywhere.
package com.comscore.streaming

class StreamingAnalytics {
    enum class State { IDLE, PLAYING, PAUSED, BUFFERING, ENDED }

    var hasPlaybackSession = false
        private set
    var metadata: ContentMetadata? = null
        private set
    var state = State.IDLE
        private set

    fun createPlaybackSession() {
        hasPlaybackSession = true
        metadata = null
        state = State.IDLE
    }

    fun setMetadata(contentMetadata: ContentMetadata) {
        metadata = contentMetadata
    }

    fun notifyPlay() {
        state = State.PLAYING
    }

    fun notifyPause() {
        state = State.PAUSED
    }

    fun notifyEnd() {
        state = State.ENDED
    }

    fun notifyBufferStart() {
        state = State.BUFFERING
    }

    fun notifyBufferStop() {
        if (state == State.BUFFERING) state = State.PLAYING
    }
}
