package app.auth

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.createJwt
import auth.extractIdToken
import auth.isRefreshTokenMissing
import auth.isSessionComplete
import auth.toUserSession
import auth.toUserSessionFromResponse
import com.squareup.moshi.Types
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.qub.common.media.dto.PermissionEnum
import com.sydarix.qub.connect.service.ott.model.AuthData
import com.sydarix.qub.connect.service.ott.model.RawToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import device.info.getCustomId
import logging.Logger2
import preferences.PreferencesStore
import com.github.scribejava.core.model.OAuth2AccessToken as TokenResponse
import java.lang.reflect.ParameterizedType
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps a list of stored user sessions and an auth-state LiveData on top of the base service. The
 * LiveData is set to false on the token and session paths that store user tokens, and to true
 * after disconnecting or after storing a client access token.
 */
class OttAuthenticationService(
    authenticationApi: OttOAuthFlow,
    propertiesService: PreferencesStore,
    moshi: Moshi,
    loggerService: Logger2,
    private val guestModeEnabled: Boolean,
) : QubAuthenticationService(
    authenticationApi,
    propertiesService,
    moshi,
    loggerService,
    guestModeEnabled = guestModeEnabled
) {
    private val authenticationApi: OttOAuthFlow = authenticationApi
    /**
     * Starts as true. The init block then replaces it with the result of isLoggedIn().
     */
    private val authState: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Moshi needs this reified List<UserSession> type to build an adapter for a generic list.
     */
    private val sessionListType: ParameterizedType =
        Types.newParameterizedType(MutableList::class.java, UserSession::class.java)
    private val sessionListAdapter: JsonAdapter<List<UserSession>> = moshi.adapter(sessionListType)

    init {
        // postValue delivers the value later on the main thread. The other writes use setValue, so
        // their callers must already be on the main thread.
        authState.postValue(isLoggedIn())
    }

    /**
     * Replaces any stored entry with the same uuid and appends the new one at the end. For
     * example, stored [A, B] plus a new B' becomes [A, B'].
     */
    private fun addSession(session: UserSession) {
        // An incomplete session throws IllegalArgumentException. Callers' catch blocks turn that
        // into a logged error.
        require(session.isSessionComplete()) { "UserSession is not valid" }

        loggerService.logDebug("userSession=${session.uuid}")
        val sessions = getUserSessions().filter { it.uuid != session.uuid }.toMutableList()
        sessions.add(session)

        saveSessions(sessions)
    }

    private fun unmarkUserWelcomed() {
        propertiesService.putBoolean(WAS_USER_WELCOMED, false)
    }

    /**
     * Throws if the session is null or incomplete. For example, logout(true) with no current
     * userSession throws here.
     */
    private fun removeSession(session: UserSession?) {
        requireNotNull(session) { "Session is already null" }
        require(session.isSessionComplete()) { "UserSession is not valid" }

        val sessions = getUserSessions().filter { it.uuid != session.uuid }
        saveSessions(sessions)
    }

    /**
     * Overwrites the whole stored list with one JSON string.
     */
    private fun saveSessions(list: List<UserSession>) {
        loggerService.logDebug("userSessionsIds=${list.map { it.uuid }}")
        val json: String = sessionListAdapter.toJson(list)
        propertiesService.putString(KEY_SAVE_USER_SESSIONS, json)
    }

    /**
     * A null input becomes JSONObject(""), which throws. A missing or non-string "access_token"
     * also throws. All of these are caught below and only logged, so the stored session stays
     * unchanged.
     */
    private fun applyAccessTokenJson(accessTokenJson: String?) {
        try {
            val obj = JSONObject(accessTokenJson ?: "")
            val accessToken: String = obj.get("access_token") as String
            loggerService.logDebug("accessToken received")
            // The same value is stored as both the access token and the id token.
            saveUserSession(accessToken = accessToken, idToken = accessToken)
            // Reloads userSession from what was just saved, before listeners are notified.
            restoreSession()
            authState.setValue(true)
            tokenListener?.onAuthSuccess()
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(
                e,
                "An error occurred while trying to refresh token",
            )
        }
    }

    private fun applyRawToken(token: RawToken) {
        loggerService.logDebug(token.toString())
        try {
            val idToken = createJwt(token.idToken)
            addSession(token.toUserSession())
            saveUserSession(
                accessToken = token.accessToken,
                refreshToken = token.refreshToken,
                idToken = token.idToken,
                uuid = idToken?.getCustomId(),
            )
            // The state becomes false only when the id token parses as a JWT.
            authState.setValue(idToken == null)
            tokenListener?.onAuthSuccess()
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(
                e,
                "An error occurred while trying to refresh token",
            )
        }
    }

    override fun updateLocalToken(tokenResponse: TokenResponse?) {
        try {
            // Forces a NullPointerException on a null response so the shared catch logs it.
            tokenResponse!!
            val accessToken = tokenResponse.accessToken
            val idToken = tokenResponse.extractIdToken()
            // If the response has no refresh token, the previously stored one is kept.
            val newRefreshToken = tokenResponse.refreshToken ?: getRefreshToken()

            val idTokenJwt = createJwt(idToken)
            addSession(tokenResponse.toUserSessionFromResponse(newRefreshToken))
            saveUserSession(
                accessToken = accessToken,
                refreshToken = newRefreshToken,
                idToken = idToken,
                uuid = idTokenJwt?.getCustomId(),
            )
            authState.setValue(false)
            tokenListener?.onAuthSuccess()
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(
                e,
                "An error occurred while trying to refresh token",
            )
        }
    }

    override suspend fun refreshAccessToken() {
        try {
            // Only JSONException is caught here. Other failures from the request propagate to the
            // caller.
            val accessTokenJson = authenticationApi.requestClientToken()
            applyAccessTokenJson(accessTokenJson)
        } catch (e: JSONException) {
            loggerService.logErrorWithMessage(
                e,
                "An error occurred while trying to refresh token",
            )
        }
    }

    override suspend fun revokeSession() {
        val refresh = getRefreshToken()
        // A stored refresh token is used to renew the session. Without one, guest mode fetches a
        // client token and then reports a logout. Otherwise nothing happens.
        if (!refresh.isNullOrEmpty()) {
            refreshAndUpdateToken(refresh)
        } else if (guestModeEnabled) {
            refreshAccessToken()
            refreshAccessTokenListener?.onLogout()
        }
    }

    override fun isLoggedIn(): Boolean {
        return userSession.isRefreshTokenMissing()
    }

    override suspend fun exchangeCode(code: String?) {
    }

    override fun buildAuthUrl(additionalParams: Map<String, String>): String? {
        return null
    }

    override fun getSubscriptions(): List<String> {
        // When isLoggedIn() is true, the result is only the PUBLIC permission value. Otherwise it
        // comes from the base class.
        return if (isLoggedIn()) {
            listOf(PermissionEnum.PUBLIC.value)
        } else super.getSubscriptions()
    }

    override val loginUri: Uri? get() {
        return null
    }

    suspend fun fetchAuthData(): CommonResult<AuthData?> {
        return authenticationApi.getAuthData()
    }

    /**
     * Switches to a previously stored session. It clears the welcome flag, saves the tokens, and
     * reloads them with restoreSession().
     */
    fun loginWithSession(userSession: UserSession) {
        authState.setValue(false)
        unmarkUserWelcomed()
        saveUserSession(
            accessToken = userSession.accessToken,
            refreshToken = userSession.refreshToken,
            idToken = userSession.idToken,
            uuid = userSession.uuid,
        )
        restoreSession()
        // Logs the requested and loaded uuids so a mismatch after restoreSession() is visible.
        loggerService.logDebug(
            "requestedSession=${userSession.uuid}, " +
                "actualSession=${this.userSession?.uuid}"
        )
        tokenListener?.onAuthSuccess()
    }

    fun logout(clearSession: Boolean) {
        // Removes the current session from the stored list by uuid, before disconnecting.
        if (clearSession) {
            removeSession(userSession)
        }
        disconnect()
        authState.setValue(true)
    }

    /**
     * Returns the API result unchanged. Tokens are applied and the welcome flag cleared only when
     * it carries data.
     */
    suspend fun checkAuthState(authData: AuthData): CommonResult<RawToken?> {
        val rawTokenResult = authenticationApi.checkAuthState(authData)
        val authToken = rawTokenResult.data
        if (authToken != null) {
            unmarkUserWelcomed()
            applyRawToken(authToken)
        }
        return rawTokenResult
    }

    fun getUserSessions(): List<UserSession> {
        val userSessionsJson = propertiesService.getOptionalString(KEY_SAVE_USER_SESSIONS, null)
        // A missing key or JSON that parses to null gives an empty list. Malformed JSON is not
        // caught here.
        val result = userSessionsJson?.let { sessionListAdapter.fromJson(it) ?: mutableListOf() } ?: mutableListOf()
        loggerService.logDebug("result=${result.map { it.uuid }}")
        return result
    }

    fun hasSessions(): Boolean {
        // Reads and parses the stored list on every call.
        val result = getUserSessions().isNotEmpty()
        loggerService.logDebug("result=$result")
        return result
    }

    /**
     * Exposes the state read-only so only this class can change it.
     */
    fun getAuthState(): LiveData<Boolean> {
        return authState
    }

    fun resetAuthState() {
        disconnect()
        authState.setValue(true)
    }

    fun shouldShowWelcome(): Boolean {
        // True only when isLoggedIn() is false and the welcome flag has not been set. An absent
        // flag counts as false.
        return (!isLoggedIn() &&
                !propertiesService.getBoolean(WAS_USER_WELCOMED, false))
    }

    fun markUserWelcomed() {
        propertiesService.putBoolean(WAS_USER_WELCOMED, true)
    }

    companion object {
        /**
         * These are preference keys. Changing them drops previously stored sessions and welcome
         * flags.
         */
        private const val WAS_USER_WELCOMED = "was_user_welcomed"
        private const val KEY_SAVE_USER_SESSIONS = "key_save_user_sessions"
    }
}
