/*
 * Holds one scheduled broadcast slot: its start and end dates, a web-live flag, and optional
 * episode and series titles, slug and images.
 */
package com.sydarix.qub.common.media.dto.cds

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.RatioImageDto

import java.util.Date

@Keep
data class ChannelScheduleContentDto(
    val webLive: Boolean,
    val dateStart: Date,
    val dateEnd: Date,
    val episodeTitle: String?,
    val serieTitle: String?,
    val seriesSlug: String?,
    val seriesImage: List<RatioImageDto>?,
    val seriesSourceLogo: RatioImageDto?,
)
