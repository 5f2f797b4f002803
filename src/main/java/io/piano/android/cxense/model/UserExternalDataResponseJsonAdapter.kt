/*
 * Converts UserExternalDataResponse to and from JSON, where the items property lives under the
 * data key. A bit mask records whether data appeared so that an absent key falls back to the
 * constructor default instead of failing.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserExternalDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserExternalDataResponse>() {
    private val options =
        JsonReader.Options.of("data")

    private val itemsAdapter: JsonAdapter<List<UserExternalData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            UserExternalData::class.java), kotlin.collections.emptySet(), "items")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserExternalDataResponse)"

    override fun fromJson(reader: JsonReader):
            UserExternalDataResponse? {
        var items: List<UserExternalData>? = null
        // All bits set means data not yet seen; reading the key, even with a null value, clears
        // bit 0.
        var mask0 = -1
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val newValue = itemsAdapter.fromJson(reader)
                    if (newValue == null) {
                        // An explicit "data": null is rejected, unlike a missing key.
                        errors = ModelHelpers.unexpectedNull("items", "data", reader, errors)
                    } else items = newValue
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))


        // For {"data":[]} the mask ends at -2 (0xfffffffe) and the parsed empty list is passed in;
        // for {"other":1} the key is skipped, the mask stays -1 and the default constructor
        // supplies emptyList().
        return when (mask0) {
            0xfffffffe.toInt() -> UserExternalDataResponse(
                items!!
            )
            else ->
                UserExternalDataResponse()
        }
    }

    override fun toJson(writer: JsonWriter, value: UserExternalDataResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
