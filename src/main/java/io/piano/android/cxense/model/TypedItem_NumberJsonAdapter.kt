/*
 * Reads and writes TypedItem.Number as a JSON object whose value key holds an Int, handled by an
 * adapter qualified with IntString.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.piano.android.cxense.IntString

class TypedItem_NumberJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Number>() {
    private val options =
        JsonReader.Options.of("value")

    /**
     * Looking up the primitive int type with the IntString qualifier means the Moshi instance must
     * provide an adapter for that qualifier; the default int adapter is not used.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, setOf(IntString()), "value")

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Number)"

    override fun fromJson(reader: JsonReader): TypedItem.Number? {
        var value: Int? = null
        var valueSet = false
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated value key is read again each time: a later non-null number replaces
                // an earlier one, and a null at any position leaves an error that aborts parsing,
                // so {"value":1,"value":null} fails.
                0 -> {
                    val newValue = intAdapter.fromJson(reader)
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

        // Errors are gathered first and thrown together as one JsonDataException, one message per
        // line.
        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))

        return TypedItem.Number(
            value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Number?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
