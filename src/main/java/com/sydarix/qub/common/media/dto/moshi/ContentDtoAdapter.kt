/*
 * Moshi adapter that reads and writes ContentDto through the shared polymorphic helpers, so those
 * helpers decide which concrete subtype is produced or written.
 */
package com.sydarix.qub.common.media.dto.moshi

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.json2.readPolymorphic
import app.json2.writePolymorphic

internal class ContentDtoAdapter: JsonAdapter<ContentDto>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ContentDto? {
        // If the decoded object is not a ContentDto, this returns null rather than throwing.
        return reader.readPolymorphic() as? ContentDto
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ContentDto?) {
        // A null value makes this write nothing to the writer.
        value?.let {
            writer.writePolymorphic(it)
        }
    }
}
