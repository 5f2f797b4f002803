/*
 * Adapts one StreamingAnalytics instance to StreamingTracker by forwarding each call to it. Labels
 * are wrapped as custom labels in new ContentMetadata, and each playback or buffering event maps
 * to one notify call.
 */
package app.comscore

import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

class ComscoreStreamingTracker(private var streamingAnalytics: StreamingAnalytics) :
    StreamingTracker {


    override fun setComscoreLabels(comscoreLabels: Map<String, String>) {
        // A new metadata object is built on every call, carrying only the labels passed in.
        val contentMetadata = ContentMetadata.Builder()
            .customLabels(comscoreLabels)
            .build()
        streamingAnalytics.setMetadata(contentMetadata)
    }

    override fun play() {
        streamingAnalytics.notifyPlay()
    }

    override fun end() {
        streamingAnalytics.notifyEnd()
    }

    override fun pause() {
        streamingAnalytics.notifyPause()
    }

    override fun startBuffering() {
        streamingAnalytics.notifyBufferStart()
    }

    override fun stopBuffering() {
        streamingAnalytics.notifyBufferStop()
    }

}
