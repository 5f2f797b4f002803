/*
 * Settings for analytics and audience tracking: tokens, ids, hosts and paths for several services,
 * plus a group of dmp user, key, query and site values. Each one is nullable and defaults to null,
 * so a missing setting stays null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class AnalyticsConfig(
    val newRelicToken: String? = null,
    val url: String? = null,
    val comscorePublisherId: String? = null,
    val comscoreClientName: String? = null,
    val segmentConnectionPath: String? = null,
    val facebookAppId: String? = null,
    val brightcoveAccountId: String? = null,
    val brightcoveDomainName: String? = null,
    val optableHost: String? = null,
    val optableApp: String? = null,
    val dmpUserName: String? = null,
    val dmpUserType: String? = null,
    val dmpApiKey: String? = null,
    val dmpAppName: String? = null,
    val dmpQueryId: String? = null,
    val dmpSiteId: String? = null,
    val dmpSiteGroupId: String? = null
)
