/*
 * Maps AnalyticsConfigDto to and from a PreferencesStore, one string key per field. Reading and
 * writing use the same key names, so writing a DTO and then reading it again yields equal fields,
 * provided the store returns what was put. Keys that were never written read back as empty
 * strings, which hasRequiredValues then treats as missing.
 */
package app.config2

import preferences.PreferencesStore

/**
 * Each field falls back to empty twice: through the default passed to getOptionalString, and
 * through orEmpty for a null result. The DTO fields therefore always hold a string.
 */
fun PreferencesStore.readAnalyticsConfig(): AnalyticsConfigDto = AnalyticsConfigDto(
    newRelicToken = getOptionalString("ANALYTICS_NEW_RELIC_TOKEN", "").orEmpty(),
    url = getOptionalString("ANALYTICS_URL", "").orEmpty(),
    comscorePublisherId = getOptionalString("ANALYTICS_COMSCORE_PUBLISHER_ID", "").orEmpty(),
    comscoreClientName = getOptionalString("ANALYTICS_COMSCORE_CLIENT_NAME", "").orEmpty(),
    segmentConnectionPath = getOptionalString("ANALYTICS_SEGMENT_CONNECTION_PATH", "").orEmpty(),
    facebookAppId = getOptionalString("ANALYTICS_FACEBOOK_APP_ID", "").orEmpty(),
    brightcoveAccountId = getOptionalString("ANALYTICS_BRIGHTCOVE_ACCOUNT_ID", "").orEmpty(),
    brightcoveDomainName = getOptionalString("ANALYTICS_BRIGHTCOVE_DOMAIN_NAME", "").orEmpty(),
    optableHost = getOptionalString("ANALYTICS_OPTABLE_HOST", "").orEmpty(),
    optableApp = getOptionalString("ANALYTICS_OPTABLE_APP", "").orEmpty(),
    dmpUserName = getOptionalString("ANALYTICS_DMP_USER_NAME", "").orEmpty(),
    dmpUserType = getOptionalString("ANALYTICS_DMP_USER_TYPE", "").orEmpty(),
    dmpApiKey = getOptionalString("ANALYTICS_DMP_API_KEY", "").orEmpty(),
    dmpAppName = getOptionalString("ANALYTICS_DMP_APP_NAME", "").orEmpty(),
    dmpQueryId = getOptionalString("ANALYTICS_DMP_QUERY_ID", "").orEmpty(),
    dmpSiteId = getOptionalString("ANALYTICS_DMP_SITE_ID", "").orEmpty(),
    dmpSiteGroupId = getOptionalString("ANALYTICS_DMP_SITE_GROUP_ID", "").orEmpty()
)

/**
 * All seventeen fields are passed to putString, empty ones included, so no field is skipped on
 * write.
 */
fun PreferencesStore.writeAnalyticsConfig(dto: AnalyticsConfigDto) {
    putString("ANALYTICS_NEW_RELIC_TOKEN", dto.newRelicToken)
    putString("ANALYTICS_URL", dto.url)
    putString("ANALYTICS_COMSCORE_PUBLISHER_ID", dto.comscorePublisherId)
    putString("ANALYTICS_COMSCORE_CLIENT_NAME", dto.comscoreClientName)
    putString("ANALYTICS_SEGMENT_CONNECTION_PATH", dto.segmentConnectionPath)
    putString("ANALYTICS_FACEBOOK_APP_ID", dto.facebookAppId)
    putString("ANALYTICS_BRIGHTCOVE_ACCOUNT_ID", dto.brightcoveAccountId)
    putString("ANALYTICS_BRIGHTCOVE_DOMAIN_NAME", dto.brightcoveDomainName)
    putString("ANALYTICS_OPTABLE_HOST", dto.optableHost)
    putString("ANALYTICS_OPTABLE_APP", dto.optableApp)
    putString("ANALYTICS_DMP_USER_NAME", dto.dmpUserName)
    putString("ANALYTICS_DMP_USER_TYPE", dto.dmpUserType)
    putString("ANALYTICS_DMP_API_KEY", dto.dmpApiKey)
    putString("ANALYTICS_DMP_APP_NAME", dto.dmpAppName)
    putString("ANALYTICS_DMP_QUERY_ID", dto.dmpQueryId)
    putString("ANALYTICS_DMP_SITE_ID", dto.dmpSiteId)
    // These key names must match those in readAnalyticsConfig letter for letter; any mismatch
    // makes that field read back empty.
    putString("ANALYTICS_DMP_SITE_GROUP_ID", dto.dmpSiteGroupId)
}
