package app.util

/**
 * Removes every "https://" and "http://" from this string.
 */
fun String?.stripScheme(): String? =
    this?.replace("https://", "")?.replace("http://", "")
