/*
 * Mutable holder for a user's session tokens and identifier; only qobuzToken and userRegion
 * default to null.
 */
package com.sydarix.qub.common.authentication.dto

import androidx.annotation.Keep

@Keep
data class UserSession(
    var accessToken: String?,
    var refreshToken: String?,
    var idToken: String?,
    var qobuzToken: String? = null,
    var uuid: String?,
    var userRegion: Int? = null
)
