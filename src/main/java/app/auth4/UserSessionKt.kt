/*
 * Decodes the session's ID token as a JWT on every access and reads one string claim from it. When
 * the token is absent, each property yields null except groups, which yields an empty list.
 */
package app.auth4

import com.auth0.android.jwt.JWT
import com.sydarix.qub.common.authentication.dto.UserSession

val UserSession.email: String?
    get() = this.idToken?.let { idToken ->
        JWT(idToken).getClaim("email").asString()
    }

val UserSession.familyName: String?
    get() = this.idToken?.let { idToken ->
        JWT(idToken).getClaim("family_name").asString()
    }

val UserSession.givenName: String?
    get() = this.idToken?.let { idToken ->
        JWT(idToken).getClaim("given_name").asString()
    }

/**
 * Helper method to get List<String> format
 */
val UserSession.groups: List<String>
    get() = this.idToken?.let { idToken ->
        JWT(idToken).getClaim("groups").asString()
            ?.replace(regex = Regex("\\s"), replacement = "")
            ?.split(",")
    } ?: emptyList()

/**
 * Whitespace is stripped before splitting, so a claim of "a, b" gives ["a", "b"]; a missing token
 * or claim gives null, not an empty list.
 */
val UserSession.subscriptions: List<String>?
    get() = this.idToken?.let { idToken ->
        JWT(idToken).getClaim("subscriptions").asString()
            ?.replace(regex = Regex("\\s"), replacement = "")
            ?.split(",")
    }
