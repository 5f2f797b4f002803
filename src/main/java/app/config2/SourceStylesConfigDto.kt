/*
 * Holds style strings as maps grouped under an outer key.
 */
package app.config2

data class SourceStylesConfigDto(
    val sourceStylesMap: Map<String, Map<String, String>> = HashMap()
)
