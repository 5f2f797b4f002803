package app.config2

import org.json.JSONObject
import preferences.PreferencesStore
import app.util2.MiscUtils

/**
 * If the key is missing, an empty JSON object's text is used instead of null.
 */
fun PreferencesStore.readContentStylesConfig(): ContentStylesConfigDto {
    return ContentStylesConfigDto(
        contentStylesMap = parseContentStyles(
            getOptionalString("CONTENT_STYLES_MAP_KEY", JSONObject().toString())
        )
    )
}

private fun parseContentStyles(jsonString: String?): Map<String, Map<String, String>> {
    val type = MiscUtils.parameterizedType(
        MutableMap::class.java,
        String::class.java,
        MutableMap::class.java,
        String::class.java,
        String::class.java
    )
    val adapter = com.squareup.moshi.i0_2(com.google.android.flexbox.i_2(1))
        .b<Map<String, Map<String, String>>>(type)
    // A null string gives an empty map.
    return jsonString?.run {
        adapter.c(this)
    } ?: emptyMap()
}

/**
 * Written as JSON text so readContentStylesConfig can read it back under the same key.
 */
private fun serializeContentStyles(value: Map<String, Map<String, String>>): String {
    return JSONObject(value).toString()
}

fun PreferencesStore.writeContentStylesConfig(dto: ContentStylesConfigDto) {
    putString("CONTENT_STYLES_MAP_KEY", serializeContentStyles(dto.contentStylesMap))
}
