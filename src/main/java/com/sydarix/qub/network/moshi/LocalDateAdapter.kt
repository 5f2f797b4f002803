/*
 * Moshi adapter that converts between LocalDate and ISO yyyy-MM-dd strings, in both directions.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateAdapter: JsonAdapter<LocalDate>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // LocalDate.toString yields the ISO local date form, which the ISO_LOCAL_DATE parse in
        // fromJson reads back. A null value writes nothing.
        value?.let { writer.value(it.toString()) }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonReader.Token.NULL) return null
        val date = reader.nextString()
        // A string that is not a valid ISO local date makes parse throw DateTimeParseException.
        return LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
    }

}
