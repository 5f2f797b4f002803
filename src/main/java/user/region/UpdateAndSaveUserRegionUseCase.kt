/*
 * Changes the user's region. A logged-in user gets an immediate success without any save.
 * Otherwise a stored session with a uuid has the region saved through UserRegionSaver, and with
 * neither the result is an error. Afterwards applyRegion writes the requested region into the
 * stored session, if one exists, whatever the result status was.
 */
package user.region

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum
import app.region2.UserRegionSaver
import region.UserRegionUseCase
import app.region2.UserRegionUpdater as RegionUpdater
import app.auth.session.SessionStore

class UpdateAndSaveUserRegionUseCase(
    private val userPreferencesProvider: UserRegionSaver,
    private val authenticationService: SessionStore
) : UserRegionUseCase, RegionUpdater {


    override suspend fun updateRegion(userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum> {
        val session = authenticationService.loadUserSession()
        val uuid = session?.uuid
        val result: CommonResult<UserRegionEnum> = when {
            authenticationService.isLoggedIn() -> CommonResult.success(userRegionEnum)
            uuid != null -> {
                userPreferencesProvider.saveRegion(
                    uuid, userRegionEnum
                )
            }
            else -> CommonResult.error()
        }
        UserRegionUpdater.applyRegion(
            result,
            authenticationService,
            userRegionEnum
        )
        return result
    }
}
