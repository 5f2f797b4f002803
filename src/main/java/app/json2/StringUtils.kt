/*
 * Removes anything between angle brackets, and runs blocks only on non-blank strings.
 */
package app.json2

fun String.stripHtmlTags(): String {
    return replace("<.*?>".toRegex(), "")
}

fun <R> String.letIfNotBlank(block: (String) -> R): R? {
    return takeIf { isNotBlank() }?.let(block)
}
