/*
 * Carries analytics settings as plain strings that all default to empty, so an instance can be
 * built from any subset of fields.
 */
package app.config2

data class AnalyticsConfigDto(
    val newRelicToken: String = "",
    val url: String = "",
    val comscorePublisherId: String = "",
    val comscoreClientName: String = "",
    val segmentConnectionPath: String = "",
    val facebookAppId: String = "",
    val brightcoveAccountId: String = "",
    val brightcoveDomainName: String = "",
    val optableHost: String = "",
    val optableApp: String = "",
    val dmpUserName: String = "",
    val dmpUserType: String = "",
    val dmpApiKey: String = "",
    val dmpAppName: String = "",
    val dmpQueryId: String = "",
    val dmpSiteId: String = "",
    val dmpSiteGroupId: String = ""
) {
    /**
     * Only these three fields are checked; blank means empty or whitespace only, so a value of a
     * single space still fails.
     */
    fun hasRequiredValues(): Boolean =
        newRelicToken.isNotBlank() &&
            url.isNotBlank() &&
            segmentConnectionPath.isNotBlank()
}
