/*
 * Copies a region code into the stored user session, saving it again from its existing tokens and
 * uuid with only the region replaced. applyRegion uses the explicitly given region whatever the
 * result's status. Only when that region is null does it fall back to the result's region, and
 * then only on success.
 */
package user.region

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.user.UserRegionEnum
import app.auth.session.SessionStore

abstract class UserRegionUpdater {
    companion object {
        fun applyRegion(
            result: CommonResult<out UserRegionEnum>,
            authenticationService: SessionStore,
            ure: UserRegionEnum?
        ) {
            if (ure != null) {
                pushSessionRegion(ure.regionCode, authenticationService)
            } else if (result.status == Status.SUCCESS) {
                result.data?.regionCode?.let {
                    pushSessionRegion(it, authenticationService)
                }
            }
        }

        private fun pushSessionRegion(
            region: Int,
            authenticationService: SessionStore
        ) {
            // With no stored session nothing is saved and the region is dropped.
            val session = authenticationService.loadUserSession() ?: return
            authenticationService.saveUserSession(
                accessToken = session.accessToken,
                refreshToken = session.refreshToken,
                idToken = session.idToken,
                uuid = session.uuid,
                qobuzToken = session.qobuzToken,
                userRegion = region
            )
        }
    }
}
