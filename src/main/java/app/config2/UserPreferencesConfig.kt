/*
 * Saves and loads the user-preferences URL under the single key USER_PREFERENCES_URL, and a
 * missing or null value loads as an empty string.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readUserPreferencesConfig(): UserPreferencesConfigDto {
    return UserPreferencesConfigDto(
        url = getOptionalString("USER_PREFERENCES_URL", "") ?: ""
    )
}

fun PreferencesStore.writeUserPreferencesConfig(dto: UserPreferencesConfigDto) {
    putString("USER_PREFERENCES_URL", dto.url)
}
