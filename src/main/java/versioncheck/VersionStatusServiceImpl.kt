package versioncheck

import app.progression.toVersionStatusDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto
import kotlinx.coroutines.CancellationException
import mobileapi.MobileRetrofitV1Api
import version.VersionStatusService

/**
 * Asks the mobile API (v1) for the update status of this app version and maps it; a failed call
 * or an empty body is an error.
 */
class VersionStatusServiceImpl(private val versionApi: MobileRetrofitV1Api) : VersionStatusService {
    override suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        platform: String,
        appVersion: String,
        majorOsVersion: String?
    ): CommonResult<VersionStatusDto> = try {
        val response = versionApi.getVersionStatus(family.value, platform, appVersion, majorOsVersion)
        response.body()?.takeIf { response.isSuccessful }?.let { CommonResult.success(it.toVersionStatusDto()) }
            ?: CommonResult.error(Exception(response.message()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CommonResult.error(e)
    }
}
