/*
 * Keeps the host list in one string-set preference, turning it into a list on read and a set on
 * write.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readHostsToDisplay(): HostsToDisplayInAppWebViewConfigDto {
    // A missing key or a null set reads back as an empty list.
    val list = getStringSet("HOSTS_TO_DISPLAY_IN_APP_WEBVIEW", LinkedHashSet())?.toList()
        ?: emptyList()
    return HostsToDisplayInAppWebViewConfigDto(list)
}

fun PreferencesStore.writeHostsToDisplay(hostToDisplayInAppWebViewConfigDto: HostsToDisplayInAppWebViewConfigDto) {
    // toSet merges duplicate hosts before storing.
    putStringSet("HOSTS_TO_DISPLAY_IN_APP_WEBVIEW", hostToDisplayInAppWebViewConfigDto.hosts.toSet())
}
