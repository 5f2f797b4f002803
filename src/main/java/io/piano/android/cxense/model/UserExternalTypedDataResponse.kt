/*
 * Wraps the list of UserExternalTypedData read from the JSON key "data", which defaults to empty.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserExternalTypedDataResponse(
    @Json(name = "data") val items: List<UserExternalTypedData> = emptyList(),
)
