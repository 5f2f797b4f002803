/*
 * Moshi adapter that converts between an Instant (imported as DateValue) and ISO-8601 UTC strings
 * that end in Z.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant as DateValue
import org.threeten.bp.format.DateTimeFormatter

class TimeInstantAdapter: JsonAdapter<DateValue>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: DateValue?) {
        // ISO_INSTANT always renders the instant in UTC, so the offset written is Z.
        value?.let { writer.value(DateTimeFormatter.ISO_INSTANT.format(it)) }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): DateValue? {
        // A JSON null returns null before nextString runs, and a null value writes nothing in
        // toJson.
        if (reader.peek() == JsonReader.Token.NULL) return null
        val timeInstant = reader.nextString()
        // parsed with the ISO instant format
        return DateValue.parse(timeInstant)
    }

}
