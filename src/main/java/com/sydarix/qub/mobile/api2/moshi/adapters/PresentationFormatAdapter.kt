/*
 * Moshi adapter that turns a JSON string such as "4x3" into a PresentationFormatEnum value.
 * fromJson hands the string to parsePresentationFormat, and any name outside its table becomes
 * _16X9.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PresentationFormatAdapter : JsonAdapter<PresentationFormatEnum>() {
    @ToJson
    override fun toJson(writer: JsonWriter, presentationFormat: PresentationFormatEnum?) {
        //Nothing...
    }

    /**
     * The ratio names use a lowercase x and are compared exactly. For example, "4X3" does not
     * match "4x3" and so yields _16X9.
     */
    private fun parsePresentationFormat(presentationFormatEnum: String): PresentationFormatEnum {
        return when(presentationFormatEnum) {
            "1x1" -> PresentationFormatEnum._1X1
            "2x3" -> PresentationFormatEnum._2X3
            "4x3" -> PresentationFormatEnum._4X3
            "16x9" -> PresentationFormatEnum._16X9
            "HERO" -> PresentationFormatEnum.HERO
            "MULTI" -> PresentationFormatEnum.MULTI

            else -> PresentationFormatEnum._16X9
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): PresentationFormatEnum? {
        // The string read here goes straight to the lookup table, with no null check first.
        return parsePresentationFormat(reader.nextString())
    }
}
