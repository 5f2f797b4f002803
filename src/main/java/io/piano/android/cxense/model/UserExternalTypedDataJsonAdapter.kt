/*
 * Reads and writes UserExternalTypedData as a JSON object with the keys "type", "id" and "profile"
 * through Moshi's streaming API. fromJson walks the object once and matches each name by index
 * against options. It gathers every problem into one error set instead of stopping at the first,
 * then throws a single JsonDataException listing them all. toJson writes the three fields in a
 * fixed order and rejects a null value.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class UserExternalTypedDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedData>() {
    /**
     * selectName returns 0, 1 or 2 in this order, so reordering these names also requires
     * reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val listOfNullableEAdapter: JsonAdapter<List<ExternalTypedItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExternalTypedItem::class.java),
        emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): UserExternalTypedData {
        var type: String? = null
        var id: String? = null
        var items: List<ExternalTypedItem>? = null
        // These flags mark a key that was present with a null value, so the later missing-property
        // checks do not report that field a second time.
        var __typeNull = false
        var __idNull = false
        var __itemsNull = false
        var __error: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        __error = ModelHelpers.unexpectedNull("type", "type", reader, __error)
                        __typeNull = true
                        // continue leaves type null; the error is already recorded.
                        continue
                    }
                    type = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        __error = ModelHelpers.unexpectedNull("id", "id", reader, __error)
                        __idNull = true
                        continue
                    }
                    id = value
                }
                2 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        __error = ModelHelpers.unexpectedNull("items", "profile", reader, __error)
                        __itemsNull = true
                        continue
                    }
                    items = value
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field counts as missing only if it never appeared and was not flagged as null; for
        // example, {"type":"a"} yields two messages, one for id and one for profile.
        if (!__typeNull && type == null) {
            __error = ModelHelpers.missingProperty("type", "type", reader, __error)
        }
        if (!__idNull && id == null) {
            __error = ModelHelpers.missingProperty("id", "id", reader, __error)
        }
        if (!__itemsNull && items == null) {
            __error = ModelHelpers.missingProperty("items", "profile", reader, __error)
        }
        if (__error.isNotEmpty()) {
            throw JsonDataException(__error.joinToString("\n"))
        }
        // The !! assertions hold because every null field has added an error, and a non-empty
        // error set has already thrown above.
        return UserExternalTypedData(
            type = type!!,
            id = id!!,
            items = items!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UserExternalTypedData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("profile")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserExternalTypedData)"
}
