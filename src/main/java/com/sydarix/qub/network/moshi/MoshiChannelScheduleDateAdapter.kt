/*
 * Moshi adapter for Date values in the yyyy-MM-dd'T'HH:mm:ss'Z' form. When a string does not parse
 * in that form, it is parsed again with milliseconds. Both formatters are fields of the adapter,
 * so every call on the instance uses the same two formatters.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoshiChannelScheduleDateAdapter : JsonAdapter<Date>() {

    /**
     * No time zone is set on either format, so the JVM default zone applies. The quoted 'Z' is
     * matched only as a literal character.
     */
    private val secondsFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CANADA_FRENCH)
    private val millisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA_FRENCH)

    @ToJson
    override fun toJson(writer: JsonWriter, date: Date?) {
        // Output always uses the seconds pattern, so any milliseconds in the Date are not written.
        date?.let { writer.value(secondsFormat.format(date)) }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) return null
        val dateString = reader.nextString()
        // A string such as ...T10:00:00.123Z fails the seconds pattern at the '.' and is retried
        // with the millis pattern. If that also fails, its ParseException propagates.
        try {
            return secondsFormat.parse(dateString ?: return null)
        } catch (e: ParseException) {
            return millisFormat.parse(dateString ?: return null)
        }
    }
}
