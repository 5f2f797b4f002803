/*
 * Stores the nested source-style map as one JSON string. It is written with org.json and read back
 * through a Moshi adapter created on every parse.
 */
package app.config2

import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import org.json.JSONObject
import preferences.PreferencesStore

fun PreferencesStore.readSourceStyles(): SourceStylesConfigDto {
    // The "{}" default parses to an empty map rather than failing.
    val json = getOptionalString("SOURCE_STYLES_MAP_KEY", JSONObject().toString())
    return SourceStylesConfigDto(
        sourceStylesMap = parseSourceStylesMap(json)
    )
}

fun PreferencesStore.writeSourceStyles(dto: SourceStylesConfigDto) {
    putString(
        "SOURCE_STYLES_MAP_KEY",
        sourceStylesToJson(dto.sourceStylesMap)
    )
}

private fun parseSourceStylesMap(jsonString: String?): Map<String, Map<String, String>> {

    val type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Map::class.java,
        String::class.java,
        String::class.java
    )

    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter<Map<String, Map<String, String>>>(type)

    // A null string or a JSON null gives an empty map. Malformed JSON throws from fromJson and is
    // not caught here.
    return jsonString?.let { adapter.fromJson(it) ?: emptyMap() } ?: emptyMap()
}

private fun sourceStylesToJson(value: Map<String, Map<String, String>>): String {
    // Nested maps become nested objects: {card={color=red}} is written as
    // {"card":{"color":"red"}}.
    return JSONObject(value).toString()
}
