package app.config2

/// URL and API Key for the search API
data class QubSearchConfigDto(
    val url: String = "",
    val apiKey: String = "",
)
