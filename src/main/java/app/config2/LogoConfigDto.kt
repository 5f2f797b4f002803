/*
 * Wraps the logo base URL, and hasBaseUrl treats blank or whitespace-only text as unset.
 */
package app.config2

data class LogoConfigDto(
    val baseUrl: String = ""
) {
    fun hasBaseUrl(): Boolean = baseUrl.isNotBlank()
}
