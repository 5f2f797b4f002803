/*
 * A user identity, given by type and id, carrying the external typed items that are serialized
 * under the JSON key "profile"; Builder only holds an identity and a list of items.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserExternalTypedData(
    type: String,
    id: String,
    @Json(name = "profile") val items: List<ExternalTypedItem>,
) : UserIdentity(type, id) {

    data class Builder(
        private val identity: UserIdentity,
        private val externalItems: List<ExternalTypedItem>,
    )

    companion object {

        internal const val MAX_PROFILE_ITEMS = 40
    }
}
