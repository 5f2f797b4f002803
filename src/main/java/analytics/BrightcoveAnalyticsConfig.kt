package analytics

/**
 * The Brightcove analytics fields a VOD video's params carry to its tracker; empty by default.
 */
data class BrightcoveAnalyticsConfig(
    val accountId: String? = null,
    val playerId: String? = null,
    val playerName: String? = null,
    val sdkVersion: String? = null,
    val mediaDelivery: String? = null,
    val videoSource: String? = null,
)
