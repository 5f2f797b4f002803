/*
 * Turns TypedItem.Time into a JSON object with a value key holding a date, and parses it back,
 * delegating the date format to a Date adapter.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TypedItem_TimeJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Time>() {
    private val options =
        JsonReader.Options.of("value")

    /**
     * Core Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered; the JSON form of the date is decided entirely there.
     */
    private val dateAdapter: JsonAdapter<java.util.Date> =
        moshi.adapter(java.util.Date::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Time)"

    override fun fromJson(reader: JsonReader): TypedItem.Time? {
        var value: java.util.Date? = null
        var valueSet = false
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val newValue = dateAdapter.fromJson(reader)
                    if (newValue == null) {
                        errors = ModelHelpers.unexpectedNull("value_", "value", reader, errors)
                        valueSet = true
                    } else value = newValue
                }
            }
        }
        reader.endObject()

        when {
            value == null && !valueSet ->
                errors = ModelHelpers.missingProperty("value_", "value", reader, errors)
        }

        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))

        // value!! is reached only with an empty errors set; the two checks above leave value
        // non-null in that case as long as each helper call adds its message.
        return TypedItem.Time(
            value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Time?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        dateAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
