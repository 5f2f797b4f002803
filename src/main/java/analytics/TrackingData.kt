/*
 * The per-video fields that BrightcoveAnalytics sends with a video's start, playhead ticks and
 * end.
 */
package analytics

data class TrackingData(
    val accountId: String,
    val appVersion: String,
    val videoId: String,
    val videoTitle: String,
    val customDimension3: String,
    val customDimension4: String,
    val doNotTrackPlays: Long,
    val customDimension20: String,
    val playerId: String,
    val playerName: String,
)
