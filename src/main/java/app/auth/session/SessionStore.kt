/*
 * Contract for session handling: saving and loading a UserSession, checking subscriptions,
 * building auth URLs, exchanging and refreshing tokens, signing out, and a loggedIn flow of
 * Boolean states.
 */
package app.auth.session

import android.net.Uri
import com.sydarix.qub.common.authentication.dto.UserSession
import kotlinx.coroutines.flow.SharedFlow

interface SessionStore {
    fun signOut()

    suspend fun refreshSession()

    /**
     * Every argument defaults to null, so callers can name only the tokens they have.
     */
    fun saveUserSession(
        accessToken: String? = null,
        refreshToken: String? = null,
        idToken: String? = null,
        uuid: String? = null,
        qobuzToken: String? = null,
        userRegion: Int? = null
    )

    fun loadUserSession(): UserSession?

    fun hasAnySubscription(subscriptionsToVerify: List<String>): Boolean

    val loginUri: Uri?
    val logoutUri: Uri?

    fun buildAuthUrl(additionalParams: Map<String, String>): String?
    fun isLoggedIn(): Boolean

    suspend fun exchangeCode(code: String?)

    suspend fun refreshAccessToken()

    suspend fun revokeSession()

    fun disconnect()

    val loggedIn: SharedFlow<Boolean>
}
