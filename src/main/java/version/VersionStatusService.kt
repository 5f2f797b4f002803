/*
 * Declares a suspending lookup of version status for an app family, platform, app version and
 * optional major OS version.
 */
package version

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

interface VersionStatusService {
    suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        platform: String,
        appVersion: String,
        majorOsVersion: String?
    ): CommonResult<VersionStatusDto>
}
