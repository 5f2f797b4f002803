/*
 * Declares a suspending region update that takes no user ID and returns a CommonResult.
 */
package app.region2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionUpdater {
    suspend fun updateRegion(userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum>
}
