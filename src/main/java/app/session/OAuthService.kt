/*
 * A session manager whose auth URL, login URI and logout URI all return null. Its refresh and
 * revoke do nothing, and isLoggedIn is always false. exchangeCode is the only working path. It
 * saves the given code through saveUserSession, along with tokens from any stored "user_session"
 * JSON.
 */
package app.session

import android.net.Uri
import app.auth.session.BaseSessionManager
import com.squareup.moshi.Moshi
import preferences.PreferencesStore

class OAuthService(propertiesService: PreferencesStore, moshi: Moshi) :
    BaseSessionManager(propertiesService, moshi) {

    override fun buildAuthUrl(additionalParams: Map<String, String>): String? {
        return null
    }

    override val loginUri: Uri?
        get() = null
    override val logoutUri: Uri?
        get() = null

    override suspend fun exchangeCode(code: String?) {
        val sessionJson = propertiesService.getOptionalString("user_session", null)
        if (sessionJson != null) {
            // fromJson may return null, and the safe calls then pass null for every token and the
            // uuid.
            val userSession = userSessionAdapter.fromJson(sessionJson)
            saveUserSession(
                userSession?.accessToken,
                userSession?.refreshToken,
                userSession?.idToken,
                userSession?.uuid,
                code
            )
        } else {
            // With no stored session, only the code is saved and every other argument keeps its
            // default.
            saveUserSession(
                qobuzToken = code
            )
        }
    }

    override suspend fun refreshAccessToken() {
    }

    override suspend fun revokeSession() {
    }

    override fun isLoggedIn(): Boolean
        {
            return false
        }
}
