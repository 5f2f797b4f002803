/*
 * After a connection, hands the stored session's uuid to analytics as user id and user properties,
 * then asks the session store to refresh the session and returns success.
 */
package app.connect

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.authentication.dto.UserSession
import app.tracking.UserPropertyTracker
import app.auth.session.SessionStore

class PostConnectionUseCase(

    private val analyticsService: UserPropertyTracker,
    private val qubAuthenticationService: SessionStore,

) : ConnectionUseCase {

    private fun reportSession() {

        // Read the session directly so that analytics are set before the session is refreshed.
        val session: UserSession? = qubAuthenticationService.loadUserSession()
        // With no stored session or no uuid, analytics are left untouched.
        session?.uuid?.let { uuid ->
            analyticsService.setUserId(userId = uuid)
            analyticsService.setUserProperties(uuid)
        }
    }

    override suspend fun execute(): CommonResult<Boolean> {
        reportSession()

        // Built before the refresh and returned as is, so the result is success(true) whatever
        // refreshSession does; an exception thrown by it still propagates, as nothing here catches
        // it.
        val result = CommonResult.success(true)

        qubAuthenticationService.refreshSession()

        return result
    }
}
