/*
 * Reads and writes UserExternalTypedDataResponse, whose only key is "data". fromJson fills items
 * from that key, records an error when its value is null and skips any other key. toJson writes
 * the list back under "data" and rejects a null value.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class UserExternalTypedDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfNullableEAdapter: JsonAdapter<List<UserExternalTypedData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserExternalTypedData::class.java),
        emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): UserExternalTypedDataResponse {
        var items: List<UserExternalTypedData>? = null
        // Becomes true only when "data" held a non-null list; an absent key leaves it false, so
        // the empty default is used.
        var __itemsSet = false
        var __error: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfNullableEAdapter.fromJson(reader)
                    if (items == null) {
                        __error = ModelHelpers.unexpectedNull("items", "data", reader, __error)
                        continue
                    }
                    __itemsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The let block runs only when no error was collected, and it returns from fromJson;
        // otherwise control falls through to the throw. Without a "data" key, {} gives items equal
        // to an empty list.
        __error.takeUnless { it.isNotEmpty() }?.let { set ->
            return if (__itemsSet) {
                UserExternalTypedDataResponse(
                    items = items!!
                )
            } else {
                UserExternalTypedDataResponse(
                    items = items ?: emptyList()
                )
            }
        }
        // Reached only when "data" was present but null.
        throw JsonDataException(__error.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: UserExternalTypedDataResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserExternalTypedDataResponse)"
}
