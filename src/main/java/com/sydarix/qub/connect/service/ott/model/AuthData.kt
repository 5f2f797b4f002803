package com.sydarix.qub.connect.service.ott.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The device-code answer of the sign-in service (api/device): the code the TV polls with, the
 * code and address shown to the user, and the polling interval in seconds.
 */
@Keep
data class AuthData(
    @Json(name = "device_code") val deviceCode: String,
    @Json(name = "user_code") val userCode: String? = null,
    @Json(name = "verification_url") val verificationUrl: String? = null,
    val interval: Long = 5,
)
