package com.sydarix.qub.connect.service.ott.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** The tokens the sign-in service (api/token) hands back once the device code is accepted. */
@Keep
data class RawToken(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "id_token") val idToken: String? = null,
)
