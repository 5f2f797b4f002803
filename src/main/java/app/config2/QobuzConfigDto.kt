/*
 * Holds a secret and a URL; valid only when neither is blank.
 */
package app.config2

data class QobuzConfigDto(
    val appSecret: String = "",
    val url: String = ""
) {
    fun isValid(): Boolean = appSecret.isNotBlank() && url.isNotBlank()
}
