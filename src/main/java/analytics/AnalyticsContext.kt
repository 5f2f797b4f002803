package analytics

/**
 * Who watches which live channel, from which page and area, under one playback session id: the live
 * player's params carry it to its analytics.
 */
data class AnalyticsContext(
    val sessionId: String,
    val userId: String?,
    val channelId: String,
    val channelName: String,
    val sourcePage: String,
    val sourceArea: String
)
