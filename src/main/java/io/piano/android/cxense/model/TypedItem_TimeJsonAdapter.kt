package io.piano.android.cxense.model

import com.google.ads.interactivemedia.v3.internal.a0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes TypedItem.Time as an object with the single key "value"; other keys are
 * skipped.
 */
class TypedItem_TimeJsonAdapter(moshi: Moshi) : JsonAdapter<TypedItem.Time>() {
    private val options =
        JsonReader.Options.of("value")

    /**
     * Moshi has no built-in Date adapter, so one must be registered on this Moshi instance, and
     * that adapter fixes the JSON date format.
     */
    private val dateAdapter: JsonAdapter<java.util.Date> =
        moshi.adapter(java.util.Date::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.Time)"

    override fun fromJson(reader: JsonReader): TypedItem.Time? {
        var value: java.util.Date? = null
        // Flags a present-but-null "value" so it is not also reported as missing.
        var valueSet = false
        var errors: Set<String> = a0_2.m(reader, "reader")

        while (reader.g()) {
            when (reader.t(options)) {
                -1 -> {
                    reader.w()
                    reader.z()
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
        reader.e()

        when {
            value == null && !valueSet ->
                errors = ModelHelpers.missingProperty("value_", "value", reader, errors)
        }

        if (errors.isNotEmpty())
            throw androidx.fragment.app.v_2(errors.joinToString("\n"), 6)

        // Only reached with no errors, so value is non-null.
        return TypedItem.Time(
            value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.Time?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.c()
        writer.f("value")
        dateAdapter.toJson(writer, value.value)
        writer.d()
    }
}
