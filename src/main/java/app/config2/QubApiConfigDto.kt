/*
 * Holds the two QUB API service URLs, both empty by default.
 */
package app.config2

// ============================================================================
// QUB API Config
// ============================================================================

data class QubApiConfigDto(
    val libraryServiceUrl: String = "",
    val progressServiceUrl: String = "",
) {
    /**
     * True only when both URLs contain a non-whitespace character, so a URL of "   " counts as
     * missing.
     */
    val isConfigured: Boolean
        get() = libraryServiceUrl.isNotBlank() && progressServiceUrl.isNotBlank()
}
