/*
 * One scheduled airing: start and end kept as unparsed strings, a web-live flag, and optional
 * episode and series details.
 */
package com.sydarix.qub.cds.android.service.model.schedule

import androidx.annotation.Keep
import com.sydarix.pfu.content_delivery_service.v1.model.Image

@Keep
data class TvaTvScheduleEntry(
    val webLive: Boolean,
    val dateStart: String,
    val dateEnd: String,
    val episodeTitle: String?,
    val serieTitle: String?,
    val seriesSlug: String?,
    val seriesImage: Image?,
    val seriesSourceLogo: Image?
)
