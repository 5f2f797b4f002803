/*
 * Carries an optional page source and page slug, both null by default.
 */
package app.content.model

data class ExtraData (
    val pageSource: String? = null,
    val pageSlug: String? = null
)
