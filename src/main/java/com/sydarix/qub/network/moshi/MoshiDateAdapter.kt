/*
 * Moshi adapter that writes and reads Date values as UTC strings in the yyyy-MM-dd'T'HH:mm:ss'Z'
 * form, with a fallback that accepts milliseconds. The two SimpleDateFormat fields are shared
 * across calls, and each formatter's zone is set to UTC right before it is used.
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
import java.util.TimeZone

class MoshiDateAdapter : JsonAdapter<Date>() {

    private val secondsFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CANADA_FRENCH)
    private val millisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA_FRENCH)

    @ToJson
    override fun toJson(writer: JsonWriter, date: Date?) {
        // Setting UTC makes the written time match the literal Z suffix, regardless of the
        // device's default zone.
        secondsFormat.timeZone = TimeZone.getTimeZone("UTC")
        date?.let { writer.value(secondsFormat.format(date)) }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) return null
        val dateString = reader.nextString()
        // The seconds pattern is tried first. A value with a fractional part fails at the '.' and
        // takes the catch branch.
        try {
            secondsFormat.timeZone = TimeZone.getTimeZone("UTC")
            return secondsFormat.parse(dateString ?: return null)
        } catch (e: ParseException) {
            // UTC is set on the millis formatter only when it is needed. A parse failure here
            // propagates out of fromJson.
            millisFormat.timeZone = TimeZone.getTimeZone("UTC")
            return millisFormat.parse(dateString ?: return null)
        }
    }
}
