/*
 * Reports video analytics for a catalog video. It sends a start event once, an end event once with
 * the time since the segment began, and a playhead event on each tick of a pausable timer. Every
 * event carries metadata rebuilt from the current player params and video. Callers drive the
 * order: beginSegment stamps the start and sends the start event, the timer methods control
 * periodic reports, setPlayheadPosition feeds seek detection, and endSegment closes out. It also
 * builds the wider analytics data for the current params and collects ad breaks from the ad
 * request source.
 */
package app.dispatch

import app.ads.AdBreak
import app.ads.ima.AdsRequestSource
import com.brightcove.player.edge.Catalog
import java.util.concurrent.TimeUnit
import analytics.BrightcoveAnalytics
import analytics.TrackingData
import buildinfo.BuildVersionProvider
import timer.PausableTimer
import timer.TimerCallback
import player.CatalogVideoViewModel
import player.VideoPlayerParams
import player.getVideoUrl
import clock.Clock
import media.TrackCue
import videoanalytics.VideoAnalyticsData
import videoanalytics.VideoAnalyticsDataImpl

class BrightcoveVideoTracker(
    catalog: Catalog,
    val key: String,
    private val adProvider: AdsRequestSource<AdBreak>,
    private val brightcoveAnalytics: BrightcoveAnalytics,
    private val buildVersionProvider: BuildVersionProvider,
    private val clock: Clock,
    private val pausableTimer: PausableTimer
) : CatalogVideoViewModel(catalog) {

    private val manifestUrl = "file:///android_asset/videolive/master.m3u8"
    companion object
    /**
     * Last playhead time in milliseconds, set by setPlayheadPosition; isSeekDetected measures
     * jumps from it, so it is only as fresh as the caller's last update.
     */
    private var lastPlayheadPosition: Long = 0
    /**
     * Clock time in milliseconds of the latest beginSegment; it stays 0 until then, and in that
     * case sendEndEvent reports the raw clock reading as the duration.
     */
    private var segmentStartTime: Long = 0
    /**
     * Once set, these flags are never cleared, so each tracker sends at most one start and one end
     * event over its life.
     */
    private var isStartSent = false
    private var isEndSent = false


    /**
     * Runs on each timer tick and reports the playhead with freshly built metadata and the fixed
     * interval below.
     */
    private val timerCallback = object : TimerCallback {
        override fun onTick() {
            brightcoveAnalytics.trackPlayhead(buildMetadata(), getIntervalSeconds())
        }
    }

    /**
     * Converts the fixed 10 000 ms to whole seconds, giving 10; nothing ties it to the 10_000 that
     * startTimer passes, so the two must be changed together.
     */
    private fun getIntervalSeconds(): Int {
        return TimeUnit.MILLISECONDS.toSeconds(10000L)
            .toInt()
    }

    private fun sendStartEvent() {
        if (!isStartSent) {
            val trackingData = buildMetadata()
            brightcoveAnalytics.trackStart(trackingData)
            isStartSent = true
        }
    }

    private fun sendEndEvent() {
        if (!isEndSent) {
            val trackingData = buildMetadata()
            // Example: a segment begun at clock 1 000 000 and ended at 1 012 500 reports 12 500
            // ms.
            val duration = clock.currentTimeMillis() - segmentStartTime
            brightcoveAnalytics.trackEnd(trackingData, duration)
            isEndSent = true
        }
    }

    private fun markSegmentStart() {
        segmentStartTime = clock.currentTimeMillis()
    }

    /**
     * Rebuilt on every event so each report reflects the current params and video; missing config
     * or video fields become empty strings, and doNotTrackPlays gets the current clock time.
     */
    private fun buildMetadata(): TrackingData {
        return TrackingData(
            accountId = playerParams.value?.brightcoveAnalyticsConfig?.accountId ?: "",
            appVersion = buildVersionProvider.getVersion(),
            videoId = video.value?.id ?: "",
            videoTitle = video.value?.name ?: "",
            customDimension3 = playerParams.value?.brightcoveAnalyticsConfig?.sdkVersion ?: "",
            customDimension4 = playerParams.value?.brightcoveAnalyticsConfig?.mediaDelivery ?: "",
            doNotTrackPlays = clock.currentTimeMillis(),
            customDimension20 = playerParams.value?.brightcoveAnalyticsConfig?.videoSource ?: "",
            playerId = playerParams.value?.brightcoveAnalyticsConfig?.playerId ?: "",
            playerName = playerParams.value?.brightcoveAnalyticsConfig?.playerName ?: "",
        )
    }

    fun buildTrackingData(): VideoAnalyticsData? {
        // Without player params there is nothing to report, so callers get null rather than a
        // mostly empty object.
        val playerData = playerParams.value ?: return null
       return VideoAnalyticsDataImpl(
            daiKey = playerData.daiAssetKey,
            id = playerData.id,
            referenceId = playerData.referenceId,
            videoUrl = video.value?.getVideoUrl()
                ?: "",
            qubConnectId = playerData.qubConnectId,
            title = playerData.title ?: video.value?.name ?: "",
            poster = playerData.image,
            bearerToken = playerData.accessToken,
            familyType = playerData.familyType,
            contentType = playerData.contentType,
            customData = playerData.adsParameters?.customParams,
            category = playerData.category,
            track = playerData.castTrackingObject,
        )

    }

    // A forward jump of more than five seconds counts as a seek
    fun isSeekDetected(videoPositionTimeStamp: Long): Boolean {
        // The gap is signed and strict: from 10 000, position 15 001 counts as a seek, 15 000 does
        // not, and any backward move returns false.
        return videoPositionTimeStamp - lastPlayheadPosition > 5000
    }

    fun startTimer() {
        pausableTimer.start(10_000L, 500L, timerCallback)
    }

    fun endSegment() = sendEndEvent()
    /**
     * Stamps the time before sending the start event; because isStartSent guards the start event,
     * a later call only resets the segment start time.
     */
    fun beginSegment() {
        markSegmentStart()
        sendStartEvent()
    }

    fun setPlayheadPosition(positionMs: Long) {
        lastPlayheadPosition = positionMs
    }

    fun pauseTimer() = pausableTimer.pause()
    fun resumeTimer() = pausableTimer.resume()

    /**
     * The player's configuration is built by the fragment from the video the catalog gives
     * (loadVideo), so there is nothing to request ahead of it.
     */
    fun requestPlayerConfig() = Unit

    /**
     * A played item's external metadata cues: one, the video's metadata over its whole length (the
     * catalog's duration, in milliseconds, as seconds; 0 for a live stream).
     */
    fun toPlaybackMetadata(metadata: Map<String, Any>): List<TrackCue> =
        listOf(TrackCue(0, 0.0, ((metadata["duration"] as? Number)?.toDouble() ?: 0.0) / 1000))

 /**
  * Makes at most one ad request and keeps it only when it holds ads, so the list has zero or one
  * break and is empty for null params.
  */
 fun getAdBreaks(videoPlayerParams: VideoPlayerParams?): List<AdBreak> {
        val adBreaks = mutableListOf<AdBreak>()
        videoPlayerParams?.let {
            val adBreak = adProvider.createRequests(it)
            if (!adBreak.ads.isNullOrEmpty()) {
                adBreaks.add(adBreak)
            }
        }
        return adBreaks
    }
}
