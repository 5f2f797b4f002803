package io.piano.android.cxense.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/**
 * Stand-in for the Piano Cxense SDK (not served): the error collection of its JSON adapters. Each
 * call gives the errors so far plus Moshi's own message for a null or a missing property.
 */
object ModelHelpers {
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        errors + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        errors + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()
}
