package io

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import usecase.GetVersionStatusUseCase
import version.VersionStatusService

/**
 * A forced update is always returned; a suggested one only until the user has answered that
 * version, after which it reads as NONE.
 */
class PlatformVersionStatusUseCase(
    private val userPreferencesProvider: UserPreferencesProvider,
    private val versionStatusService: VersionStatusService,
    private val platformName: String,
) : GetVersionStatusUseCase {

    override suspend fun execute(family: FamilyTypeEnum, appVersion: String, majorOsVersion: String?): CommonResult<VersionStatusDto> {
        val result = versionStatusService.fetchVersionStatus(family, platformName, appVersion, majorOsVersion)
        val status = result.data ?: return result
        val answered = status.appUpdateState == AppUpdateState.SUGGESTED &&
                status.suggestedVersion == userPreferencesProvider.answeredSuggestedVersion
        return if (answered) result.copy(data = status.copy(appUpdateState = AppUpdateState.NONE)) else result
    }
}
