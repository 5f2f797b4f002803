/*
 * Persists the content styles, a two-level string map, as a single JSON string under
 * CONTENT_STYLES_MAP_KEY. Reading parses it with a Moshi adapter and writing serializes it with
 * org.json. The read default is an empty JSON object, so an unset key yields an empty map.
 */
package app.config2

import org.json.JSONObject
import preferences.PreferencesStore
import com.squareup.moshi.Types

fun PreferencesStore.readContentStylesConfig(): ContentStylesConfigDto {
    return ContentStylesConfigDto(
        contentStylesMap = parseContentStyles(
            getOptionalString("CONTENT_STYLES_MAP_KEY", JSONObject().toString())
        )
    )
}

private fun parseContentStyles(jsonString: String?): Map<String, Map<String, String>> {
    val type = Types.newParameterizedType(
        MutableMap::class.java,
        String::class.java,
        MutableMap::class.java,
        String::class.java,
        String::class.java
    )
    val adapter = com.squareup.moshi.Moshi.Builder().build()
        .adapter<Map<String, Map<String, String>>>(type)
    // A null string and a null parse result both fall back to an empty map. Malformed JSON makes
    // fromJson throw instead.
    return jsonString?.run {
        adapter.fromJson(this)
    } ?: emptyMap()
}

private fun serializeContentStyles(value: Map<String, Map<String, String>>): String {
    return JSONObject(value).toString()
}

fun PreferencesStore.writeContentStylesConfig(dto: ContentStylesConfigDto) {
    putString("CONTENT_STYLES_MAP_KEY", serializeContentStyles(dto.contentStylesMap))
}
