/*
 * Passes the welcome-back screen's requests straight to the authentication service: listing saved
 * sessions, logging in with one, and resetting auth state for guest use.
 */
package app.welcomeback

import annotations.Keep2
import app.auth.OttAuthenticationService
import com.sydarix.qub.common.authentication.dto.UserSession
import viewmodel2.KoinViewModel

@Keep2
class WelcomeBackViewModel(
    private val authService: OttAuthenticationService,
) : KoinViewModel() {

    fun getUserSessions(): List<UserSession> = authService.getUserSessions()

    fun signOut() {
        authService.resetAuthState()
    }

    fun storeSession(userSession: UserSession) {
        authService.loginWithSession(userSession)
    }

}
