/*
 * Holds a director and cast member names, both optional.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

@Keep
data class CastDetailsDto(
    val director: String? = null,
    val castMembers: List<String>? = null,
)
