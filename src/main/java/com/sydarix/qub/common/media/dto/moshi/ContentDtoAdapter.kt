package com.sydarix.qub.common.media.dto.moshi

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import json.readPolymorphic
import json.writePolymorphic

internal class ContentDtoAdapter: JsonAdapter<ContentDto>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ContentDto? {
        // A decoded value that is not a ContentDto becomes null instead of throwing.
        return readPolymorphic(reader) as? ContentDto
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ContentDto?) {
        // A null value writes nothing.
        value?.let {
            writePolymorphic(writer, it)
        }
    }
}
