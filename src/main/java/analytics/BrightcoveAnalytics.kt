package analytics

/**
 * Sends a video's start, playhead ticks and end to the video analytics.
 */
interface BrightcoveAnalytics {
    fun trackStart(trackingData: TrackingData)
    fun trackPlayhead(trackingData: TrackingData, intervalSeconds: Int)
    fun trackEnd(trackingData: TrackingData, duration: Long)
}
