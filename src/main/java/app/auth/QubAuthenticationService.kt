/*
 * Keeps the user's OAuth session current on top of BaseSessionManager. Codes and refresh tokens
 * are exchanged through OAuthFlow, and each token response is saved as a session with access,
 * refresh and id tokens plus an id read from the JWT. When no refresh is possible, it either falls
 * back to a guest client token or asks refreshAccessTokenListener to log out.
 */
package app.auth

import android.net.Uri
import app.auth.listener.AuthCallback
import app.auth.listener.LogoutCallback
import app.auth.session.BaseSessionManager
import com.auth0.android.jwt.JWT
import com.github.scribejava.core.exceptions.OAuthException
import com.github.scribejava.core.model.OAuth2AccessToken
import com.squareup.moshi.Moshi
import device.info.getCustomId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import preferences.PreferencesStore
import java.util.HashMap
import org.json.JSONObject

open class QubAuthenticationService(
    private val authenticationApi: OAuthFlow,
    propertiesService: PreferencesStore,
    moshi: Moshi,
    val loggerService: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val guestModeEnabled: Boolean
) : BaseSessionManager(propertiesService, moshi) {

    var tokenListener: AuthCallback? = null
        private set
    var refreshAccessTokenListener: LogoutCallback? = null
        private set

    private fun getQobuzToken(): String? {
        // Reads the in-memory session first and calls restoreSession only when that value is null,
        // then reads again; the result can still be null.
        return if (userSession?.qobuzToken == null) {
            restoreSession()
            userSession?.qobuzToken

        } else {
            userSession?.qobuzToken
        }
    }

    fun getRefreshToken(): String? {
        if (userSession?.refreshToken == null) {
            restoreSession()

            return userSession?.refreshToken
        } else {
            return userSession?.refreshToken
        }

    }

    override suspend fun exchangeCode(code: String?) {
        // The blocking token request runs on dispatcher, which is IO by default; a failing request
        // throws to the caller, while parsing failures are logged inside updateLocalToken.
        withContext(dispatcher) {
            val token = authenticationApi.getAccessToken(code)
            updateLocalToken(token)
        }
    }

    override fun buildAuthUrl(additionalParams: Map<String, String>): String? {
        return authenticationApi.getAuthorizationUrl2(additionalParams)
    }

    override val loginUri: Uri? get() {
        return authenticationApi.buildSignUpUri(userSession?.uuid)
    }

    override suspend fun refreshAccessToken() {
        // Logout is requested only when the guest login reports failure; with guest mode off,
        // loginGuest returns true, so no logout happens here.
        if (!loginGuest()) {
            refreshAccessTokenListener?.onLogout()
        }
    }

    override suspend fun revokeSession() {
        val refreshToken = getRefreshToken()

        // Refreshes with the stored refresh token when one exists; a null or empty token leads
        // straight to the logout callback.
        if (refreshToken != null && refreshToken.isNotEmpty()) {
            refreshAndUpdateToken(refreshToken)
        } else {
            refreshAccessTokenListener?.onLogout()
        }
    }

    override fun isLoggedIn(): Boolean {
        return userSession?.refreshToken == null
    }

    override val logoutUri: Uri? get() {
        return authenticationApi.buildLoginUri(userSession?.uuid)
    }

    open suspend fun loginGuest(): Boolean {
        return withContext(dispatcher) {
            if (guestModeEnabled) {
                return@withContext try {
                    val json = authenticationApi.requestClientToken()
                    // A null response becomes an empty string, which JSONObject rejects with an
                    // exception, so the call ends in the catch and returns false; a missing
                    // access_token key fails the same way through get.
                    val jsonObject = JSONObject(json ?: "")
                    val accessToken = jsonObject.get("access_token") as? String
                    saveUserSession(accessToken)
                    true
                } catch (e: Exception) {
                    loggerService.logErrorWithMessage(e, "An error occurred while trying to refresh token")
                    false
                }
            } else {
                // Without guest mode, the session is saved with no token and the call still counts
                // as success.
                saveUserSession(null)
                return@withContext true
            }
        }
    }

    override suspend fun refreshSession() {
        loggedInEvents.emit(true)

    }

    suspend fun refreshAndUpdateToken(refreshToken: String) {
        // Unlike exchangeCode, this runs on the caller's context, not on dispatcher.
        try {
            val response = authenticationApi.refreshAccessToken(refreshToken)
            if (response != null) {
                updateLocalToken(response)
                HashMap<String, Boolean>().put(
                    "refreshAccessTokenListener is null", refreshAccessTokenListener == null
                )

                refreshAccessTokenListener?.onRefreshRequested()
            }
        } catch (oEx: OAuthException) {
            // Only a forbidden_access message forces logout; other OAuth errors are dropped
            // without logging and the session stays as it was.
            if (!oEx.message.isNullOrBlank() && oEx.message!!.contains("forbidden_access")) {
                refreshAccessTokenListener?.onLogout()
            }
        } catch (ex: Exception) {
            loggerService.logError(ex)
        }
    }

    fun registerTokenListener(listener: AuthCallback) {
        this.tokenListener = listener
    }

    open fun updateLocalToken(token: OAuth2AccessToken?) {
        try {
            val accessToken = token?.accessToken
            val rawResponse = token?.rawResponse

            // A null token gives a null raw response, and the empty string makes JSONObject throw,
            // so nothing is saved and tokenListener is not told.
            val jsonObject = JSONObject(rawResponse ?: "")
            val idToken = jsonObject.getString("id_token")

            // Responses that omit a refresh token keep the one already stored.
            val refreshToken = token?.refreshToken ?: getRefreshToken()
            val jwt = JWT(idToken)

            val uuid = jwt.getCustomId()

            // The current qobuzToken is carried over, so saving a refreshed token keeps it.
            saveUserSession(
                accessToken, refreshToken = refreshToken, idToken = idToken, uuid = uuid, qobuzToken = getQobuzToken()
            )
            tokenListener?.onTokenUpdated()

        } catch (ex: Exception) {
            loggerService.logErrorWithMessage(ex, "An error occurred while trying to update local token")
        }
    }

    fun clearTokenListener() {
        this.tokenListener = null
    }

    companion object
}
