package app.config2

import preferences.PreferencesStore

/**
 * Read mobile API URL and API Key from preferences store
 */
fun PreferencesStore.readQubMobileConfig(): QubMobileConfigDto {
    // The developer URL key is read first; QUB_MOBILE_URL serves only as its default.
    return QubMobileConfigDto(
        url = getString(
            "QUB_MOBILE_DEVELOPER_URL",
            getOptionalString("QUB_MOBILE_URL", "")
        ).orEmpty(),
        apiKey = getOptionalString("x-api-key", "").orEmpty(),
    )
}

/**
 * Write mobile API URL and API Key to preferences store
 */
fun PreferencesStore.writeQubMobileConfig(dto: QubMobileConfigDto) {
    // Writes never touch the developer URL key, so a stored one keeps overriding this.
    putString("QUB_MOBILE_URL", dto.url)
    putString("x-api-key", dto.apiKey)
}
