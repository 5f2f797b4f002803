/*
 * Wraps the list of user external data found under the data key, defaulting to empty.
 */
package io.piano.android.cxense.model

import annotations.ModelClass
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ModelClass
@JsonClass(generateAdapter = true)
class UserExternalDataResponse(@Json(name = "data") val items: List<UserExternalData> = emptyList())
