/*
 * Holds a return code and message; as a plain class, equals compares identity.
 */
package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

@Keep
class MobileNetworkUpdateResultDto(
    val returnCode: Int,
    val returnMessage: String,
)
