/*
 * Converts a ProgressionBody to and from JSON with Gson, and returns null instead of throwing when
 * conversion fails.
 */
package qub.progression

import com.google.gson.Gson
import com.sydarix.qub.common.progression.ProgressionBody

/** Parse JSON → ProgressionBody (or null if invalid). */
fun parseProgression(sharedPrefString: String): ProgressionBody? =
    try {
        // Gson also returns null for an empty input string.
        Gson().fromJson(sharedPrefString, ProgressionBody::class.java)
    } catch (e: Exception) {
        null
    }

fun ProgressionBody.toJson(): String? =
    try {
        Gson().toJson(this)
    } catch (e: Exception) {
        null
    }
