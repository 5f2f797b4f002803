/*
 * Wraps the user-preferences URL, and hasUrl counts blank or whitespace-only text as no URL.
 */
package app.config2

data class UserPreferencesConfigDto(
    val url: String = ""
) {
    fun hasUrl(): Boolean = url.isNotBlank()
}
