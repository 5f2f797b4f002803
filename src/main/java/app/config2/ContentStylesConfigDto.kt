/*
 * Holds the content styles map, keyed twice by string, and is empty by default.
 */
package app.config2

data class ContentStylesConfigDto(
    val contentStylesMap: Map<String, Map<String, String>> = HashMap(),
)
