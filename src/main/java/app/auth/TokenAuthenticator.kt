/*
 * Lets OkHttp recover from rejected requests by renewing the session and retrying. The renewal
 * runs synchronously through runBlocking, then the failed request is rebuilt with a Bearer token
 * and a RetryCount header. Any exception yields null, which tells OkHttp to give up.
 */
package app.auth

import app.auth.session.SessionStore
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authenticationService: SessionStore, private val loggerService: Logger, private val guestModeEnabled: Boolean

) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            refreshToken(response)
        } catch (ex: Exception) {
            loggerService.logErrorWithMessage(ex, "An error occured while trying to authenticate")
            null
        }
    }

    private fun refreshToken(response: Response): Request? {
        runBlocking {
            // Guest mode with no refresh token tries a guest login; otherwise revokeSession
            // refreshes or logs out.
            if (authenticationService.loadUserSession()?.refreshToken == null && guestModeEnabled) {
                authenticationService.refreshAccessToken()
            } else {
                authenticationService.revokeSession()

            }
        }

        return retryOrRedirect(response)
    }

    private fun retryOrRedirect(response: Response): Request? {
        var request: Request? = null
        // Example: with no header, the count is 0 and the retry carries 1. If a request sent with
        // 5 fails again, the session is disconnected and revoked and null is returned. A
        // non-numeric header throws and becomes null in authenticate.
        val currentRetries = response.request.header("RetryCount")?.toInt() ?: 0

        // The id token is preferred; the access token is used only when the session has no id
        // token.
        val token = (authenticationService.loadUserSession()?.idToken
            ?: authenticationService.loadUserSession()?.accessToken)

        // Retries with the current token at most 5 times, otherwise disconnects.
        if (token != null && currentRetries < 5) {
            request = response.request.newBuilder().header("Authorization", "Bearer $token")
                .header("RetryCount", (currentRetries + 1).toString()).build()
        } else {
            runBlocking {
                authenticationService.disconnect()
                authenticationService.revokeSession()
            }

        }

        return request
    }

    companion object
}
