/*
 * Holds the schedule list read from the JSON "items" key, with a generated Moshi adapter.
 */
package com.sydarix.qub.cds.android.service.model.schedule

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetChannelScheduleResponse(
		@Json(name = "items")
		val items: List<TvaTvSchedule>
)
