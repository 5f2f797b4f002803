package app.config2

/// URL and API Key for the mobile API
data class QubMobileConfigDto(
    val url: String = "",
    val apiKey: String = "",
) {
    /**
     * Both values must be non-blank. Whitespace-only values count as not configured.
     */
    fun isConfigured() = url.isNotBlank() && apiKey.isNotBlank()
}
