/*
 * Reads and writes the slug URL as one string preference; a null stored value reads back as an
 * empty string.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readSlugUrl(): SlugConfigDto {
    val value = getOptionalString("SLUG_URL", "") ?: ""
    return SlugConfigDto(value)
}

fun PreferencesStore.writeSlugUrl(dto: SlugConfigDto) {
    putString("SLUG_URL", dto.url)
}
