package navigation

/**
 * A screen to open: its name and the arguments it is opened with.
 */
data class Screen(val name: String, val arguments: Map<String, String> = emptyMap())
