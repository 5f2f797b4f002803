/*
 * Immutable record of an update check: store link, forced-update flag, suggested version.
 */
package com.sydarix.qub.toolbox.version

import androidx.annotation.Keep

@Keep
data class AppUpdateDto(
    val storeUrl: String,
    val isForceUpdate: Boolean,
    val suggestedVersion: String
)
