/*
 * Turns OAuth token responses and raw tokens into user sessions: the id token is read from the
 * response JSON, parsed as a JWT, and a custom id claim from it becomes the session uuid. Helper
 * checks then report whether a session lacks a refresh token or is missing its uuid or id token.
 */
package auth

import com.auth0.android.jwt.JWT
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.qub.connect.service.ott.model.RawToken
import device.info.getCustomId
import com.github.scribejava.core.model.OAuth2AccessToken as TokenResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Extracts value of "id_token" key from the raw token response.
 */
@Suppress("SpellCheckingInspection")
@Throws(JSONException::class)
internal fun TokenResponse.extractIdToken(): String? {
    // Only responses that keep their raw body can yield the id token, and getString throws
    // JSONException when the key is absent.
    return if (rawResponse != null) {
        JSONObject(rawResponse).getString("id_token")
    } else {
        throw IllegalStateException("This token object was not constructed "
                + "by ScribeJava and does not have a rawResponse"
        )
    }
}

/**
 * Creates a JWT from a token string.
 */
internal fun createJwt(idToken: String?): JWT? {
    return idToken?.let { JWT(it) }
}

@Suppress("unused")
internal fun RawToken.toUserSession(): UserSession {
    return UserSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        idToken = idToken,
        uuid = createJwt(idToken)?.getCustomId()
    )
}

@Throws(JSONException::class)
internal fun TokenResponse.toUserSessionFromResponse(
    currentRefreshToken: String?,
): UserSession {
    val accessToken = accessToken
    val idToken = extractIdToken()
    // A response without a new refresh token keeps the one the caller already holds.
    val refreshToken = refreshToken ?: currentRefreshToken
    val jwt = createJwt(idToken)

    return UserSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        idToken = idToken,
        uuid = jwt?.getCustomId()
    )
}

internal fun UserSession?.isRefreshTokenMissing(): Boolean {
    return this == null || refreshToken == null
}

internal fun UserSession.isSessionComplete(): Boolean {
    // A null id token gives no JWT and so a null uuid, which makes the session incomplete.
    return uuid.isNullOrEmpty().not() && idToken.isNullOrEmpty().not()
}
