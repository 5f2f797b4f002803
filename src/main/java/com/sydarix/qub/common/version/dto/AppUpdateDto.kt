/*
 * Update details: store link, whether updating is forced, and the suggested version.
 */
package com.sydarix.qub.common.version.dto

import androidx.annotation.Keep

@Keep
data class AppUpdateDto(
    val storeUrl: String,
    val isForceUpdate: Boolean,
    val suggestedVersion: String
)
