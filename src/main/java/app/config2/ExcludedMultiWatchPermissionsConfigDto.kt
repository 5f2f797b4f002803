/*
 * Holds permission strings as a list, empty when none are given.
 */
package app.config2

data class ExcludedMultiWatchPermissionsConfigDto(
    val permissions: List<String> = emptyList()
)
