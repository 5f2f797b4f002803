/*
 * Moshi adapter that converts between OffsetDateTime and ISO-8601 strings that carry an offset,
 * keeping the original offset instead of normalising it.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeAdapter: JsonAdapter<OffsetDateTime>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        // toString produces an ISO-8601 value with its offset, for example ending in +02:00, which
        // ISO_OFFSET_DATE_TIME parses back.
        value?.let { writer.value(it.toString()) }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        if (reader.peek() == JsonReader.Token.NULL) return null
        val date = reader.nextString()
        // A string without an offset fails here with DateTimeParseException.
        return OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

}
