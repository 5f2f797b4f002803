package ads

import app.comscore.StreamingTracker
import logging.Logger2

/**
 * Tells the streaming measurement what the video player does: plays, pauses, buffers, ends, and
 * the labels of the stream it plays.
 */
class AdContainer(
    private val streamingTracker: StreamingTracker,
    private val loggerService: Logger2,
) {
    fun applyParams(params: Map<String, String>) {
        loggerService.logDebug("Streaming labels: %s", params)
        streamingTracker.setComscoreLabels(params)
    }

    fun onPlaying() = streamingTracker.play()

    fun onPaused() = streamingTracker.pause()

    fun onBuffer() = streamingTracker.startBuffering()

    /** Called when playback leaves the buffering state. */
    fun onBuffering() = streamingTracker.stopBuffering()

    fun release() = streamingTracker.end()
}
