package app.config2

import org.json.JSONObject

/**
 * Parse string map from JSON String
 */
fun parseStringMap(jsonString: String?): Map<String, String> {
    val map = hashMapOf<String, String>()
    // Null input yields an empty map.
    if (jsonString != null) {
        val json = JSONObject(jsonString)
        for (key in json.keys()) {
            // Non-string values throw ClassCastException; malformed JSON throws from JSONObject.
            map[key as String] = json[key] as String
        }
    }
    return map
}

/**
 * Encode string map to JSON String
 */
fun toJsonString(value: Map<String, String>): String {
    return JSONObject(value).toString()
}
