/*
 * Video identity by slug, with optional season, episode and duration values.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep

@Keep
data class VideoPresentationEntity(
    val slug: String?,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val durationMillis: Int? = null
)
