/*
 * Wraps one region update call in a CommonResult: coroutine cancellation propagates, and any other
 * exception or a non-success response becomes an error.
 */
package userdata

import app.api.user.RegionApi
import app.region2.UserRegionSaver
import app.region2.fromRegionCode
import com.sydarix.qub.api.user.model.RegionCode
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the user's region on the user-preferences service; the saved region is the one the
 * service answers with.
 */
class RemoteUserRegionSaver(
    private val regionApi: RegionApi
) : UserRegionSaver {
    override suspend fun saveRegion(userId: String, userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum> {
        return try {
            withContext(Dispatchers.IO) {
                val response = regionApi.updateRegion(userId, RegionCode(userRegionEnum.regionCode))
                if (response.isSuccessful) {
                    // With no body or no code in it, the requested region's code is used, so a
                    // success with an empty body returns the region that was asked for.
                    CommonResult.success(fromRegionCode(response.body()?.regionCode ?: userRegionEnum.regionCode))
                } else {
                    CommonResult.error()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine is not reported as a failed save.
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
