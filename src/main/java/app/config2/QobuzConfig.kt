/*
 * Copies the two QobuzConfigDto strings to and from QOBUZ_ keys in a PreferencesStore. Absent or
 * null values read back as empty strings.
 */
package app.config2

import preferences.PreferencesStore

// ============================================================================
// Qobuz Config
// ============================================================================

fun PreferencesStore.readQobuzConfig(): QobuzConfigDto {
    return QobuzConfigDto(
        appSecret = getOptionalString("QOBUZ_APP_SECRET", "") ?: "",
        url = getOptionalString("QOBUZ_URL", "") ?: "",
    )
}

fun PreferencesStore.writeQobuzConfig(dto: QobuzConfigDto) {
    putString("QOBUZ_APP_SECRET", dto.appSecret)
    putString("QOBUZ_URL", dto.url)
}
