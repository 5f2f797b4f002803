/*
 * Stores the nested feature-flag map as one JSON string. Writing serializes it with org.json, and
 * reading parses it back with a Moshi adapter built on each call.
 */
package app.config2

import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import org.json.JSONObject
import preferences.PreferencesStore

fun PreferencesStore.readFeatureFlags(): FeatureFlagsConfigDto {
    // The "{}" default parses to an empty map, and a null result is handled in
    // parseFeatureFlagsMap.
    val json = getOptionalString("FEATURE_FLAGS_MAP_KEY", JSONObject().toString())
    return FeatureFlagsConfigDto(
        featureFlagsMap = parseFeatureFlagsMap(json)
    )
}

fun PreferencesStore.writeFeatureFlags(dto: FeatureFlagsConfigDto) {
    putString(
        key = "FEATURE_FLAGS_MAP_KEY",
        value = featureFlagsToJson(dto.featureFlagsMap)
    )
}

private fun parseFeatureFlagsMap(jsonString: String?): Map<String, Map<String, Boolean>> {

    val type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Map::class.java,
        String::class.java,
        Boolean::class.javaObjectType
    )

    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter<Map<String, Map<String, Boolean>>>(type)

    // A null string or a JSON literal null gives an empty map. Malformed JSON is not caught, so
    // Moshi's exception reaches the caller of readFeatureFlags.
    return jsonString?.let { adapter.fromJson(it) ?: emptyMap() } ?: emptyMap()
}

private fun featureFlagsToJson(value: Map<String, Map<String, Boolean>>): String {
    // Nested maps become nested objects: {home={beta=true}} is written as {"home":{"beta":true}}.
    return JSONObject(value).toString()
}
