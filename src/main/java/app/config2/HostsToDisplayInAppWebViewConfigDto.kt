/*
 * Holds host names as a list, empty when none are given.
 */
package app.config2

data class HostsToDisplayInAppWebViewConfigDto(
    val hosts: List<String> = emptyList()
)
