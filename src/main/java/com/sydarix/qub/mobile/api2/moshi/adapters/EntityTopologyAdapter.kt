/*
 * Moshi adapter that reads an EntityTypology from a JSON string value. fromJson checks the next
 * token, returns null for a JSON null, and otherwise passes the string to parseEntityTypology.
 * That method matches the string against a fixed table and uses PAGE for any name it does not
 * list.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class EntityTopologyAdapter : JsonAdapter<EntityTypology>() {
    @ToJson
    override fun toJson(writer: JsonWriter, typology: EntityTypology?) {
        //Nothing...
    }

    /**
     * Matching is exact and case-sensitive. For example, "VIDEO" maps to VIDEO, but "video" or an
     * unknown name falls through to PAGE, so unrecognised input never throws here.
     */
    private fun parseEntityTypology(entityTypology: String): EntityTypology {
        return when(entityTypology) {
            "POSTER" -> EntityTypology.POSTER
            "AUDIO" -> EntityTypology.AUDIO
            "AUDIO_SEASON" -> EntityTypology.AUDIO_SEASON
            "AUDIO_SHOW" -> EntityTypology.AUDIO_SHOW
            "AUDIO_STREAM" -> EntityTypology.AUDIO_STREAM
            "CAROUSEL" -> EntityTypology.CAROUSEL
            "CHANNEL" -> EntityTypology.CHANNEL
            "CONTEST" -> EntityTypology.CONTEST
            "CUSTOM_PAGE" -> EntityTypology.CUSTOM_PAGE
            "EXTERNAL_LINK" -> EntityTypology.EXTERNAL_LINK
            "FEED" -> EntityTypology.FEED
            "LINK" -> EntityTypology.LINK
            "VIDEO_PARENT" -> EntityTypology.VIDEO_PARENT
            "VIDEO_SHOW" -> EntityTypology.VIDEO_SHOW
            "VIDEO_SEASON" -> EntityTypology.VIDEO_SEASON
            "VIDEO_STREAM" -> EntityTypology.VIDEO_STREAM
            "PAGE" -> EntityTypology.PAGE
            "STORY" -> EntityTypology.STORY
            "VIDEO" -> EntityTypology.VIDEO

            else -> EntityTypology.PAGE
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): EntityTypology? {
        // Peeking before reading keeps nextString from being called on a JSON null.
        val token = reader.peek()
        if (token == JsonReader.Token.NULL) {
            return null
        }

        // Moshi's nextString also accepts a number token, so a value of 3 is read as "3" and
        // becomes PAGE.
        return parseEntityTypology(reader.nextString())
    }

}
