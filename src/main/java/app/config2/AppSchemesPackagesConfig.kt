/*
 * Stores the current scheme as plain text and the scheme-to-package map as JSON text in a
 * PreferencesStore, and reads both back into AppSchemesPackagesConfigDto.
 */
package app.config2

import org.json.JSONObject
import preferences.PreferencesStore

fun PreferencesStore.readAppSchemesPackagesConfig(): AppSchemesPackagesConfigDto {
    // A missing map key yields "{}" for parseStringMap.
    val schemesPackagesJson = getOptionalString("APP_SCHEMES_PACKAGES", JSONObject().toString())
    return AppSchemesPackagesConfigDto(
        currentScheme = getOptionalString("APP_CURRENT_SCHEME", "") ?: "",
        schemesPackages = parseStringMap(schemesPackagesJson),
    )
}

fun PreferencesStore.writeAppSchemesPackagesConfig(appSchemesPackagesConfigDto: AppSchemesPackagesConfigDto) {
    putString("APP_CURRENT_SCHEME", appSchemesPackagesConfigDto.currentScheme)
    putString("APP_SCHEMES_PACKAGES", toJsonString(appSchemesPackagesConfigDto.schemesPackages))
}
