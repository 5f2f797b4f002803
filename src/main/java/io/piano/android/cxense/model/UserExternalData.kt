package io.piano.android.cxense.model

import annotations.ModelClass
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @see [UserExternalData.Builder]
 *
 * @property items The list of external profile items.
 */
@ModelClass
@JsonClass(generateAdapter = true)
class UserExternalData(
    type: String,
    id: String,
    @Json(name = "profile") val items: List<ExternalItem>,
) : UserIdentity(type, id) {
    /**
     * Holds a user identity together with external profile items.
     *
     * @see [UserExternalData] to read documentation about the instance
     *
     * @property identity The identity of the user.
     * @property externalItems The list of external profile items.
     */
    data class Builder(
        private var identity: UserIdentity,
        private var externalItems: List<ExternalItem>
    )

    /**
     * Holds the maximum number of external profile items
     */
    companion object {
        /**
         * As a compile-time constant it is inlined where it is used, so code using it must be
         * recompiled after a change.
         */
        const val MAX_PROFILE_ITEMS = 40
    }
}
