/*
 * Reads and writes the logo base URL under LOGOS_BASE_URL, and a missing or null value reads as an
 * empty string.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readLogoConfig(): LogoConfigDto {
    return LogoConfigDto(
        baseUrl = getOptionalString("LOGOS_BASE_URL", "") ?: ""
    )
}

fun PreferencesStore.writeLogoConfig(dto: LogoConfigDto) {
    putString("LOGOS_BASE_URL", dto.baseUrl)
}
