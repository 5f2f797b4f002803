/*
 * Saves the nested style map as one JSON string with org.json and parses it back with a freshly
 * built Moshi adapter on each read.
 */
package app.config2

import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import org.json.JSONObject
import preferences.PreferencesStore

fun PreferencesStore.readStyles(): StylesConfigDto {
    // With the "{}" default, a key never written reads as an empty map.
    val json = getOptionalString("STYLES_MAP_KEY", JSONObject().toString())
    return StylesConfigDto(
        stylesMap = parseStylesMap(json)
    )
}

fun PreferencesStore.writeStyles(dto: StylesConfigDto) {
    putString(
        "STYLES_MAP_KEY",
        stylesToJson(dto.stylesMap)
    )
}

private fun parseStylesMap(jsonString: String?): Map<String, Map<String, String>> {

    val type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Map::class.java,
        String::class.java,
        String::class.java
    )

    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter<Map<String, Map<String, String>>>(type)

    // A null input or a JSON null returns an empty map. Invalid JSON is not caught, so the
    // exception from fromJson propagates.
    return jsonString?.let { adapter.fromJson(it) ?: emptyMap() } ?: emptyMap()
}

private fun stylesToJson(value: Map<String, Map<String, String>>): String {
    // Inner maps serialize as nested JSON objects, e.g. {text={size=12}} becomes
    // {"text":{"size":"12"}}.
    return JSONObject(value).toString()
}
