/*
 * Reads and writes the user URL as one string preference; a null stored value becomes an empty
 * string, which hasUrl reports as false.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readUserUrl(): UserConfigDto {
    val value = getOptionalString("USER_URL", "") ?: ""
    return UserConfigDto(value)
}

fun PreferencesStore.writeUserUrl(dto: UserConfigDto) {
    putString("USER_URL", dto.url)
}
