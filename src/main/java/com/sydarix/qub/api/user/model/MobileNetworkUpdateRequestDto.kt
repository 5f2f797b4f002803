/*
 * Carries three non-null strings describing a mobile network for an update.
 */
package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

@Keep
data class MobileNetworkUpdateRequestDto(
    val mobileCountryCode: String,
    val mobileNetworkCode: String,
    val mobileNetworkName: String,
)
