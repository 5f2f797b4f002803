package app.config2

import preferences.PreferencesStore

/**
 * Read search URL and API Key from preferences store
 */
fun PreferencesStore.readQubSearchConfig(): QubSearchConfigDto {
    // Missing keys read as empty strings, so a never-written config yields blank values.
    return QubSearchConfigDto(
        url = getOptionalString("QUB_SEARCH_URL", "").orEmpty(),
        apiKey = getOptionalString("QUB_SEARCH_API_KEY", "").orEmpty(),
    )
}

/**
 * Write search URL and API Key to preferences store
 */
fun PreferencesStore.writeQubSearchConfig(dto: QubSearchConfigDto) {
    // These keys must match the ones read above.
    putString("QUB_SEARCH_URL", dto.url)
    putString("QUB_SEARCH_API_KEY", dto.apiKey)
}
