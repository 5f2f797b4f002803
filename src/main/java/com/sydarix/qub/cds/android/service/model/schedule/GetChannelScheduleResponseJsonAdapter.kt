/*
 * Converts GetChannelScheduleResponse to and from JSON with Moshi, handling only the "items" key
 * and passing each list to an adapter for List<TvaTvSchedule>. Reading scans the object once,
 * skipping unknown names, and fails if "items" is null or absent.
 */
package com.sydarix.qub.cds.android.service.model.schedule

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetChannelScheduleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetChannelScheduleResponse>() {
  /**
   * Index 0 from selectName matches "items"; -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<TvaTvSchedule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          TvaTvSchedule::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): GetChannelScheduleResponse {
    reader.beginObject()
    var items: List<TvaTvSchedule>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "items" key replaces the earlier list.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with items still null means the key never appeared.
    return GetChannelScheduleResponse(items ?: throw JsonErrors.missingProperty("items", "items",
        reader))
  }

  override fun toJson(writer: JsonWriter, value: GetChannelScheduleResponse?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"GetChannelScheduleResponse"})"
}
