/*
 * Application interceptor that attaches a bearer token to requests, checking the JWT's expiry and
 * not-before times and, when that check fails, getting the token again under a mutex. intercept
 * reads the current id token, getValidToken decides whether it must be refreshed, and
 * proceedWithToken adds the AUTHORIZATION header only for a non-null token. currentIdToken and
 * isTokenExpired are open, so subclasses can change where the token comes from and how a missing
 * one is treated.
 */
package app.network2

import app.auth.session.SessionStore
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Date

open class QubExpiredTokenInterceptor internal constructor(
    qubAuthService: SessionStore,
    private val logger: Logger2
) : Interceptor {
    val authService = qubAuthService
    /**
     * Serializes refresh attempts across OkHttp threads; runBlocking blocks the calling thread
     * while it waits for the lock.
     */
    private val mutex = Mutex()

    private fun needsRefresh(): Boolean {
        val currentIdToken = currentIdToken()
        return isTokenExpired(currentIdToken)
    }

    private fun getRefreshTokenIfNeeded(): String? = runBlocking {
        mutex.withLock {
            // The check is repeated inside the lock, so a thread that waited behind another
            // thread's refresh re-reads the token rather than refreshing again.
            if (needsRefresh())
                getRefreshedToken()
            else
                currentIdToken()
        }
    }

    private suspend fun getRefreshedToken(): String? {
        return if (authService.isLoggedIn()) {
            null
        }
        else {
            authService.revokeSession()
            val userSession = authService.loadUserSession()
            userSession?.idToken
        }
    }

    fun proceedWithToken(chain: Interceptor.Chain, token: String?): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()

        val builtTokenRequest = if (token != null)
            requestBuilder.addHeader("AUTHORIZATION", "Bearer $token").build()
        else
            requestBuilder.build()

        return chain.proceed(builtTokenRequest)
    }

    open fun currentIdToken(): String? {
        return if (!authService.isLoggedIn()) {
            val userSession = authService.loadUserSession()
            userSession?.idToken
        } else {
            null
        }
    }

    open override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithToken(chain, getValidToken(currentIdToken()))
    }

    fun isJwtExpired(currentToken: String): Boolean {
        val jwtDecoded = JWT(currentToken)

        // Current time truncated to whole seconds
        val nowInMillis = (Math.floor((Date().time / 1000L).toDouble()) * 1000).toLong()
        val currentDate = Date(nowInMillis)
        val refreshDate = Date(nowInMillis)

        // A token without an exp or nbf claim counts as valid for that part of the check.
        val isTokenExpired = jwtDecoded.expiresAt?.let { currentDate.after(it) } == true
        val isTokenWithinRefreshDate = jwtDecoded.notBefore?.let { refreshDate.before(it) } == true

        return isTokenExpired || isTokenWithinRefreshDate
    }

    open fun isTokenExpired(currentToken: String?): Boolean {
        return currentToken != null &&
                isJwtExpired(currentToken)
    }

    fun getValidToken(currentToken: String?): String? {
        return if (isTokenExpired(currentToken))
            getRefreshTokenIfNeeded()
        else
            currentToken
    }
}
