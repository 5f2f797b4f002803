package region

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

/** Changes the user's region and reports the region that now applies. */
interface UserRegionUseCase {
    suspend fun updateRegion(userRegionEnum: UserRegionEnum): CommonResult<out UserRegionEnum>
}
