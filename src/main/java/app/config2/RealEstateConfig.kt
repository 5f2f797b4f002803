/*
 * Stores and loads the real-estate URL under REAL_ESTATE_URL. A missing value reads back as "",
 * which hasUrl treats as unset.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readRealEstateConfig(): RealEstateConfigDto {
    return RealEstateConfigDto(
        url = getOptionalString("REAL_ESTATE_URL", "").orEmpty()
    )
}

fun PreferencesStore.writeRealEstateConfig(dto: RealEstateConfigDto) {
    putString("REAL_ESTATE_URL", dto.url)
}
