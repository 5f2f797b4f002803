/*
 * Maps TypedItem.String to a JSON object holding one string under value and back; unknown keys are
 * skipped and a null or absent value fails the read.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TypedItem_StringJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.String>() {
    private val options =
        JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.String)"

    override fun fromJson(reader: JsonReader): TypedItem.String? {
        var value: String? = null
        var valueSet = false
        // Accumulates messages from ModelHelpers; the adapter throws only after the whole object
        // is consumed.
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key other than value without consuming the name, so
            // skipName and then skipValue discard the whole pair; for {"id":"a","value":"b"} only
            // b is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val newValue = stringAdapter.fromJson(reader)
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

        return TypedItem.String(
            value!!
        )
    }

    /**
     * Writes exactly one key, value, the only key fromJson keeps; a null item is rejected rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TypedItem.String?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
