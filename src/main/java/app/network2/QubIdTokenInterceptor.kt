/*
 * Variant of the expired-token interceptor that reads the id token from the stored session on
 * every request and treats a missing token as expired, so a null token takes the locked refresh
 * path.
 */
package app.network2

import app.auth.session.SessionStore
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response

class QubIdTokenInterceptor(qubAuthService: SessionStore, loggerService: Logger2)
    : QubExpiredTokenInterceptor(qubAuthService, loggerService) {
    override fun currentIdToken(): String? {
        val userSession = authService.loadUserSession()

        return userSession?.idToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithToken(chain, getValidToken(currentIdToken()))
    }

    override fun isTokenExpired(currentToken: String?): Boolean {
        return currentToken == null ||
                super.isTokenExpired(currentToken)
    }
}
