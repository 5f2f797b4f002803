/*
 * Holds style strings as maps grouped under an outer key.
 */
package app.config2

data class StylesConfigDto(
    val stylesMap: Map<String, Map<String, String>> = HashMap()
)
