/*
 * Parses and writes TypedSegmentsResponse, whose only key is segments. Instead of a
 * missing-property error it tracks presence in a bit mask and falls back to the class's default
 * empty list when the key is absent.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TypedSegmentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TypedSegmentsResponse>() {
    private val options =
        JsonReader.Options.of("segments")

    private val segmentsAdapter: JsonAdapter<List<Segment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Segment::class.java
        ),
        kotlin.collections.emptySet(), "segments"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(TypedSegmentsResponse)"

    override fun fromJson(reader: JsonReader):
            TypedSegmentsResponse? {
        var segments: List<Segment>? = null
        // Bit 0 starts set and is cleared once the segments key is seen; -1 therefore means the
        // key was absent.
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
                    val newValue = segmentsAdapter.fromJson(reader)
                    if (newValue == null) {
                        // Null is still an error because the property is non-null; only absence is
                        // allowed to use the default.
                        errors = ModelHelpers.unexpectedNull("segments", "segments", reader, errors)
                    } else segments = newValue
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))


        // 0xfffffffe is -2, bit 0 cleared: {"segments":[...]} takes the first branch with the
        // parsed list, while {} keeps -1 and calls the no-argument constructor, giving an empty
        // list. A null list never gets here, since its error was thrown above.
        return when (mask0) {
            0xfffffffe.toInt() -> TypedSegmentsResponse(
                segments!!
            )
            else ->
                TypedSegmentsResponse()
        }
    }

    override fun toJson(writer: JsonWriter, value: TypedSegmentsResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("segments")
        segmentsAdapter.toJson(writer, value.segments)
        writer.endObject()
    }
}
