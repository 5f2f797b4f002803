package app.config2

data class MediaPlayerConfigDto(
    val brightcoveAccountId: String = "",
    val brightcoveKey: String = "",
    val jwpKey: String = "",
    val adsBaseUrl: String = "",
    val castReceiverAppId: String = "",
    val pauseAdsBaseUrl: String = "",
    val shouldContinueDelayMs: Long = 0L,
    val title: String = "",
    val subtitle: String = "",
    val iconUrl: String = "",
    val id: String = "",
    /** How long the cast discovery looks for routes (ms); no configuration key names it, 0 leaves it to the cast service. */
    val discoveryTimeout: Long = 0L
) {
    /**
     * jwpKey, the ad URLs and shouldContinueDelayMs do not affect completeness.
     */
    fun isComplete(): Boolean = brightcoveAccountId.isNotBlank() &&
        brightcoveKey.isNotBlank() &&
        castReceiverAppId.isNotBlank()
}
