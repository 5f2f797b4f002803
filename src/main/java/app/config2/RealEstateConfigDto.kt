/*
 * Holds the real-estate URL, and hasUrl rejects empty or whitespace-only values.
 */
package app.config2

data class RealEstateConfigDto(
    val url: String = "",
) {
    fun hasUrl(): Boolean = url.isNotBlank()
}
