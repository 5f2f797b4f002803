/*
 * Keeps the permission list in one string-set preference and converts between set and list on each
 * read and write.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readExcludedMultiWatchPermissions(): ExcludedMultiWatchPermissionsConfigDto {
    // A missing key or a null set both read back as an empty list.
    val list = getStringSet("EXCLUDED_MULTI_WATCH_PERMISSIONS_LIST", LinkedHashSet())?.toList()
        ?: emptyList()
    return ExcludedMultiWatchPermissionsConfigDto(list)
}

fun PreferencesStore.writeExcludedMultiWatchPermissions(dto: ExcludedMultiWatchPermissionsConfigDto) {
    // toSet collapses duplicates, so writing [a, a, b] reads back two entries.
    putStringSet("EXCLUDED_MULTI_WATCH_PERMISSIONS_LIST", dto.permissions.toSet())
}
