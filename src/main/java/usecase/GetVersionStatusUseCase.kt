package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

/**
 * Asks whether this app version must or may be updated.
 */
interface GetVersionStatusUseCase {
    suspend fun execute(family: FamilyTypeEnum, appVersion: String, majorOsVersion: String?): CommonResult<VersionStatusDto>
}
