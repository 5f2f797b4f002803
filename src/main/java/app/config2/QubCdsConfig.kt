package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readQubCdsConfig(): QubCdsConfigDto {
    return QubCdsConfigDto(
        // Prefer explicit developer override when available, fallback to standard config.
        url = getString("QUB_CDS_DEVELOPER_URL", getOptionalString("QUB_CDS_URL", "")) ?: "",
        apiKey = getOptionalString("QUB_CDS_API_KEY", "") ?: "",
    )
}

fun PreferencesStore.writeQubCdsConfig(dto: QubCdsConfigDto) {
    // Only the standard URL key is written. A stored QUB_CDS_DEVELOPER_URL still takes precedence
    // on the next read.
    putString("QUB_CDS_URL", dto.url)
    putString("QUB_CDS_API_KEY", dto.apiKey)
}
