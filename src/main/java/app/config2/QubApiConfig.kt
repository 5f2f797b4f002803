/*
 * Reads and writes the two QUB API service URLs in a PreferencesStore. A missing key reads back as
 * an empty string, which leaves QubApiConfigDto.isConfigured false.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readQubApiConfig(): QubApiConfigDto {
    return QubApiConfigDto(
        libraryServiceUrl = getOptionalString("QUB_API_LIBRARY_SERVICE_URL", "") ?: "",
        progressServiceUrl = getOptionalString("QUB_API_PROGRESS_SERVICE_URL", "") ?: "",
    )
}

fun PreferencesStore.writeQubApiConfig(dto: QubApiConfigDto) {
    putString("QUB_API_LIBRARY_SERVICE_URL", dto.libraryServiceUrl)
    putString("QUB_API_PROGRESS_SERVICE_URL", dto.progressServiceUrl)
}
