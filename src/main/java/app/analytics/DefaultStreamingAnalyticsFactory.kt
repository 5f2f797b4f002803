/*
 * Supplies comScore StreamingAnalytics objects whose playback session is already created when
 * returned.
 */
package app.analytics

import com.comscore.streaming.StreamingAnalytics

class DefaultStreamingAnalyticsFactory : StreamingAnalyticsFactory {
    override fun create(): StreamingAnalytics = StreamingAnalytics().apply { createPlaybackSession() }
}
