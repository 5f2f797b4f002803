package app.config2

// ============================================================================
// QUB CDS Config
// ============================================================================

data class QubCdsConfigDto(
    val url: String = "",
    val apiKey: String = "",
) {
    /** Consider CDS as configured only when both values are non-blank. */
    val isConfigured: Boolean
        get() = url.isNotBlank() && apiKey.isNotBlank()
}
