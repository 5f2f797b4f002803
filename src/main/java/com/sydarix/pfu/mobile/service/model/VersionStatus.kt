package com.sydarix.pfu.mobile.service.model

/** The mobile API's answer about an app version: whether an update is forced or suggested, and which. */
data class VersionStatus(
    val forceUpdate: Boolean = false,
    val suggestUpdate: Boolean = false,
    val suggestedVersion: String? = null,
)
