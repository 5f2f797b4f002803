/*
 * Wraps one integer region code in a data class kept from shrinking.
 */
package com.sydarix.qub.api.user.model

import androidx.annotation.Keep

@Keep
data class RegionCode(
    val regionCode: Int,
)
