/*
 * Holds the user URL; hasUrl is false for empty or whitespace-only text.
 */
package app.config2

data class UserConfigDto(val url: String = "") {
    fun hasUrl(): Boolean = url.isNotBlank()
}
