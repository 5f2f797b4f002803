/*
 * Holds the segments list of a response, empty when the JSON omits it.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TypedSegmentsResponse(@Json(name = "segments") val segments: List<Segment> = emptyList())
