/*
 * Stores socket settings under three string keys. The channel map is kept as JSON through
 * parseStringMap and toJsonString, so reads and writes share one format.
 */
package app.config2

import org.json.JSONObject
import preferences.PreferencesStore

fun PreferencesStore.readSocketConfig(): SocketConfigDto {
    // The channel JSON falls back to "{}", and url and tokenPath fall back to empty text.
    val json = getOptionalString("SOCKET_APP_CHANNELS", JSONObject().toString())
    return SocketConfigDto(
        url = getOptionalString("SOCKET_URL", "") ?: "",
        tokenPath = getOptionalString("SOCKET_TOKEN_PATH", "") ?: "",
        appChannels = parseStringMap(json)
    )
}

fun PreferencesStore.writeSocketConfig(dto: SocketConfigDto) {
    putString("SOCKET_URL", dto.url)
    putString("SOCKET_TOKEN_PATH", dto.tokenPath)
    putString("SOCKET_APP_CHANNELS", toJsonString(dto.appChannels))
}
