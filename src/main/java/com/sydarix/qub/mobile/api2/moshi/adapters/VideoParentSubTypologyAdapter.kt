/*
 * Moshi adapter that reads a VideoParentSubTypology from a JSON string. fromJson returns null for
 * a JSON null; otherwise parseVideoParentSubTypology maps the string onto one of the enum values,
 * and every unlisted string becomes SHOW.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class VideoParentSubTypologyAdapter : JsonAdapter<VideoParentSubTypology>() {
    @ToJson
    override fun toJson(writer: JsonWriter, videoParentSubTypology: VideoParentSubTypology?) {
        //Nothing...
    }

    /**
     * Each listed sub-type is accepted both bare and with the VIDEO_PARENT_ prefix. For example,
     * "MOVIE" and "VIDEO_PARENT_MOVIE" both give MOVIE. Any other string, including "SHOW" itself,
     * reaches the else branch.
     */
    private fun parseVideoParentSubTypology(videoParentSubTypologyEnum: String): VideoParentSubTypology {
        return when(videoParentSubTypologyEnum) {
            "DOCUMENTARY" -> VideoParentSubTypology.DOCUMENTARY
            "VIDEO_PARENT_DOCUMENTARY" -> VideoParentSubTypology.DOCUMENTARY
            "MOVIE" -> VideoParentSubTypology.MOVIE
            "PERFORMANCE" -> VideoParentSubTypology.PERFORMANCE
            "VIDEO_PARENT_PERFORMANCE" -> VideoParentSubTypology.PERFORMANCE
            "VIDEO_PARENT_MOVIE" -> VideoParentSubTypology.MOVIE


            else -> VideoParentSubTypology.SHOW
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): VideoParentSubTypology? {
        // A null token is detected before reading, so nextString is not called on a JSON null.
        val token = reader.peek()
        if (token == JsonReader.Token.NULL) {
            return null
        }

        val videoParentSubTypologyEnum = reader.nextString()
        return parseVideoParentSubTypology(videoParentSubTypologyEnum)
    }


}
