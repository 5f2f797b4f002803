/*
 * Pairs the update level with the version being suggested.
 */
package com.sydarix.qub.common.version.dto

import androidx.annotation.Keep

@Keep
data class VersionStatusDto(
    val appUpdateState: AppUpdateState,
    val suggestedVersion: String
)
