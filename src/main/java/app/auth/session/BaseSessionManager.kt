/*
 * Keeps the user session in memory and mirrors it as Moshi JSON in a PreferencesStore under
 * sessionKey. Construction restores any stored copy, saveUserSession replaces both copies, and
 * signOut or disconnect wipe them and mark the store disconnected. Subscription checks re-read the
 * stored JSON on each call.
 */
package app.auth.session

import app.auth4.groups
import app.auth4.subscriptions
import com.sydarix.qub.common.authentication.dto.UserSession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import preferences.PreferencesStore
import preferences.setConnected
import java.util.Locale

/**
 * Left abstract because the URI, login-state and token-exchange members of SessionStore are not
 * implemented here, so a subclass must supply them.
 */
abstract class BaseSessionManager(
    val propertiesService: PreferencesStore,
    moshi: Moshi,
    private val sessionKey: String = "user_session"
) : SessionStore {
    val loggedInEvents = MutableSharedFlow<Boolean>()
    override val loggedIn: SharedFlow<Boolean> = loggedInEvents

    /**
     * Null until a session is restored or saved, and null again after clearSession; only this
     * class can assign it.
     */
    var userSession: UserSession? = null
        private set
    val userSessionAdapter: JsonAdapter<UserSession> = moshi.adapter(UserSession::class.java)

    /**
     * Runs during construction, so a session saved by an earlier instance is already in memory
     * before any subclass initializer runs.
     */
    init {
        restoreSession()
    }

    override fun saveUserSession(
        accessToken: String?,
        refreshToken: String?,
        idToken: String?,
        uuid: String?,
        qobuzToken: String?,
        userRegion: Int?
    ) {
        // A full replacement: arguments left null overwrite earlier values.
        val sessionToSave = UserSession(
            refreshToken = refreshToken,
            idToken = idToken,
            accessToken = accessToken,
            qobuzToken = qobuzToken,
            uuid = uuid,
            userRegion = userRegion,
        )

        userSession = sessionToSave
        propertiesService.putString(sessionKey, userSessionAdapter.toJson(sessionToSave))

        // A null idToken leaves the connected flag as it was, while an empty idToken marks the
        // store disconnected.
        idToken?.let {
            setLoggedIn(idToken.isNotEmpty())
        }
    }

    /**
     * When nothing is stored, the in-memory session is returned unchanged rather than cleared.
     */
    override fun loadUserSession(): UserSession? {
        val userSessionJson = propertiesService.getOptionalString(sessionKey, null)
        if(userSessionJson != null) {
            userSession = userSessionAdapter.fromJson(userSessionJson)
        }

        return userSession
    }

    override fun disconnect() {
        clearSession()
    }

    override suspend fun refreshSession() {
    }

    override fun hasAnySubscription(subscriptionsToVerify: List<String>): Boolean {
        // The PUBLIC test is exact and case-sensitive, so "public" in lower case falls through to
        // the comparisons below.
        if (subscriptionsToVerify.isEmpty() || subscriptionsToVerify.contains("PUBLIC")) {
            return true
        }

        // Example: asked for ["premium"] with stored groups ["Premium"], both become "PREMIUM",
        // the intersection is not empty, and the result is true.
        val subscriptionsLazy = getSessionSubscriptions()?.map {it.uppercase(Locale.CANADA_FRENCH)}
        val tokenSubscriptions = getSubscriptions().map {it.uppercase(Locale.CANADA_FRENCH)}
        val subscriptionsToVerifyUpper = subscriptionsToVerify.map {it.uppercase(Locale.CANADA_FRENCH)}

        val hasSubscriptions = subscriptionsLazy?.intersect(subscriptionsToVerifyUpper)?.isNotEmpty() ?: false
        val hasTokenSubscriptions = tokenSubscriptions.intersect(subscriptionsToVerifyUpper).isNotEmpty()

        return hasSubscriptions || hasTokenSubscriptions
    }

    override fun signOut() {
        clearSession()
    }

    open fun getSubscriptions(): List<String> {
        val groups = loadUserSession()?.groups
        return groups ?: emptyList()
    }

    open fun getSessionSubscriptions(): List<String>? {
        return loadUserSession()?.subscriptions
    }

    fun restoreSession() {
        val userSessionJson = propertiesService.getOptionalString(sessionKey, null)
        if(userSessionJson != null) {
            userSession = userSessionAdapter.fromJson(userSessionJson)
        }
    }

    private fun clearSession() {
        userSession = null
        propertiesService.remove(sessionKey)

        setLoggedIn(false)
    }

    private fun setLoggedIn(loggedIn: Boolean) {
        propertiesService.setConnected(loggedIn)
    }

    companion object
}
