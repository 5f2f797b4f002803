/*
 * Converts a TypedItem.Decimal to and from a JSON object with a single value key, delegating the
 * number itself to a Double adapter.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.piano.android.cxense.DoubleString

class TypedItem_DecimalJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Decimal>() {
    private val options =
        JsonReader.Options.of("value")

    /**
     * The adapter is requested for primitive double qualified by DoubleString, so reading and
     * writing the number go through whatever adapter the Moshi instance supplies for that
     * qualifier rather than the plain double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!, setOf(DoubleString()), "value"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Decimal)"

    override fun fromJson(reader: JsonReader): TypedItem.Decimal? {
        var value: Double? = null
        // Marks that value was present but null; it stops the missing-property check from adding a
        // second error for the same key.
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
                    val newValue = doubleAdapter.fromJson(reader)
                    if (newValue == null) {
                        errors = ModelHelpers.unexpectedNull("value_", "value", reader, errors)
                        valueSet = true
                    } else value = newValue
                }
            }
        }
        reader.endObject()

        // Example: {} leaves value null and valueSet false, so a missing-property error is
        // recorded; {"value": null} records only the unexpected-null error.
        when {
            value == null && !valueSet ->
                errors = ModelHelpers.missingProperty("value_", "value", reader, errors)
        }

        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))

        return TypedItem.Decimal(
            value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Decimal?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
