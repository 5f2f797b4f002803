/*
 * Holds the slug URL. A blank value makes hasUrl false, which fails environment validation.
 */
package app.config2

data class SlugConfigDto(
    val url: String = "",
) {
    fun hasUrl(): Boolean = url.isNotBlank()
}
