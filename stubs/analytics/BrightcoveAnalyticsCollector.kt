// Stand-in for Brightcove's video analytics collector, which no registry here serves: the live
// player's tracker (app.dispatch.BrightcoveVideoTracker) tells it a video's start, playhead ticks
// and end; it logs each event and sends nothing anywhere.
package analytics

import android.util.Log

class BrightcoveAnalyticsCollector : BrightcoveAnalytics {
    override fun trackStart(trackingData: TrackingData) {
        Log.d(TAG, "start $trackingData")
    }

    override fun trackPlayhead(trackingData: TrackingData, intervalSeconds: Int) {
        Log.d(TAG, "playhead +${intervalSeconds}s $trackingData")
    }

    override fun trackEnd(trackingData: TrackingData, duration: Long) {
        Log.d(TAG, "end after ${duration}ms $trackingData")
    }

    private companion object {
        const val TAG = "BrightcoveAnalytics"
    }
}
