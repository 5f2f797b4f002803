/*
 * Turns a version check result into an update state plus a suggested version, which is empty when
 * absent.
 */
package app.progression

import com.sydarix.pfu.mobile.service.model.VersionStatus
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto

private fun VersionStatus.toAppUpdateState(): AppUpdateState =
    when {
        forceUpdate -> AppUpdateState.FORCE
        suggestUpdate -> AppUpdateState.SUGGESTED
        else -> AppUpdateState.NONE
    }

fun VersionStatus.toVersionStatusDto(): VersionStatusDto =
    VersionStatusDto(
        appUpdateState = this.toAppUpdateState(),
        suggestedVersion = this.suggestedVersion ?: "",
    )
