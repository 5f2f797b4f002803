/*
 * Declares a suspending save of a given user's region that returns the outcome as a CommonResult.
 */
package app.region2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionSaver {
    suspend fun saveRegion(
        userId: String,
        userRegionEnum: UserRegionEnum,
    ): CommonResult<UserRegionEnum>
}
