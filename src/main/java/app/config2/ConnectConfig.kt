/*
 * Maps each connect-related setting between a PreferencesStore and ConnectConfigDto, using one
 * fixed key per field. readConnectConfig builds the DTO from stored values and substitutes a
 * default wherever a getter yields null. writeConnectConfig stores each field back under the same
 * key. A write followed by a read only round-trips while both functions use matching key names and
 * value types.
 */
package app.config2

import preferences.PreferencesStore

/**
 * Every string falls back to "" through orEmpty, so a missing key and a stored empty string read
 * the same. The numeric getters return nullable values, so each repeats its default after the
 * elvis. The timing default of 86400000 ms is 24 hours, the screen count defaults to 2, and
 * incentives default to enabled.
 */
fun PreferencesStore.readConnectConfig(): ConnectConfigDto {
    return ConnectConfigDto(
        authEndpoint = getOptionalString("CONNECT_AUTH_ENDPOINT", "").orEmpty(),
        callback = getOptionalString("CONNECT_CALLBACK", "").orEmpty(),
        clientId = getOptionalString("CONNECT_CLIENT_ID", "").orEmpty(),
        clientSecret = getOptionalString("CONNECT_CLIENT_SECRET", "").orEmpty(),
        disconnectCallback = getOptionalString("CONNECT_DISCONNECT_CALLBACK", "").orEmpty(),
        disconnectEndpoint = getOptionalString("CONNECT_DISCONNECT_ENDPOINT", "").orEmpty(),
        disconnectUrl = getOptionalString("CONNECT_DISCONNECT_URL", "").orEmpty(),
        deleteProfileCallback = getOptionalString("DELETE_PROFILE_CALLBACK", "").orEmpty(),
        deleteProfileEndpoint = getOptionalString("DELETE_PROFILE_ENDPOINT", "").orEmpty(),
        deleteProfileUrl = getOptionalString("DELETE_PROFILE_URL", "").orEmpty(),
        guestClientId = getOptionalString("CONNECT_GUEST_CLIENT_ID", "").orEmpty(),
        guestClientSecret = getOptionalString("CONNECT_GUEST_CLIENT_SECRET", "").orEmpty(),
        guestTokenUrl = getOptionalString("CONNECT_GUEST_TOKEN_URL", "").orEmpty(),
        tokenEndpoint = getOptionalString("CONNECT_TOKEN_ENDPOINT", "").orEmpty(),
        url = getOptionalString("CONNECT_URL", "").orEmpty(),
        urlAndroidTV = getOptionalString("CONNECT_ANDROID_TV_URL", "").orEmpty(),
        urlAmazonTV = getOptionalString("CONNECT_AMAZON_TV_URL", "").orEmpty(),
        registerEndpoint = getOptionalString("CONNECT_REGISTER_ENDPOINT", "").orEmpty(),
        theme = getOptionalString("CONNECT_THEME", "").orEmpty(),
        host = getOptionalString("CONNECT_HOST", "").orEmpty(),
        subscriptionForm = getOptionalString("CONNECT_SUBSCRIPTION_FORM", "").orEmpty(),
        nativeWebviewQueryParam = getOptionalString("CONNECT_NATIVE_WEBVIEW_QUERY_PARAM", "").orEmpty(),
        logoutQueryParam = getOptionalString("CONNECT_LOGOUT_QUERY_PARAM", "").orEmpty(),
        offlineDisconnectionDelayDays = getInt("OFFLINE_DISCONNECTION_DELAY_DAYS", 0) ?: 0,
        incentiveConnectionEnabled = getBoolean("INCENTIVE_CONNECTION_ENABLED", true),
        incentiveConnectionNumberOfScreens = getInt("INCENTIVE_CONNECTION_NUMBER_OF_SCREENS", 2) ?: 2,
        incentiveConnectionTitle = getOptionalString("INCENTIVE_CONNECTION_TITLE", "").orEmpty(),
        incentiveConnectionMessages = getStringSet("INCENTIVE_CONNECTION_MESSAGES", mutableSetOf()).orEmpty().toList(),
        incentiveConnectionTimingMs = getLong("INCENTIVE_CONNECTION_TIMING_MS", 86400000L) ?: 86400000L
    )
}

/**
 * Writes every DTO field under the key that readConnectConfig reads it from. If a key is renamed
 * here but not in the reader, that value silently reverts to its default on the next read.
 */
fun PreferencesStore.writeConnectConfig(dto: ConnectConfigDto) {
    putString("CONNECT_AUTH_ENDPOINT", dto.authEndpoint)
    putString("CONNECT_CALLBACK", dto.callback)
    putString("CONNECT_CLIENT_ID", dto.clientId)
    putString("CONNECT_CLIENT_SECRET", dto.clientSecret)
    putString("CONNECT_DISCONNECT_CALLBACK", dto.disconnectCallback)
    putString("CONNECT_DISCONNECT_ENDPOINT", dto.disconnectEndpoint)
    putString("CONNECT_DISCONNECT_URL", dto.disconnectUrl)
    putString("DELETE_PROFILE_CALLBACK", dto.deleteProfileCallback)
    putString("DELETE_PROFILE_ENDPOINT", dto.deleteProfileEndpoint)
    putString("DELETE_PROFILE_URL", dto.deleteProfileUrl)
    putString("CONNECT_GUEST_CLIENT_ID", dto.guestClientId)
    putString("CONNECT_GUEST_CLIENT_SECRET", dto.guestClientSecret)
    putString("CONNECT_GUEST_TOKEN_URL", dto.guestTokenUrl)
    putString("CONNECT_TOKEN_ENDPOINT", dto.tokenEndpoint)
    putString("CONNECT_URL", dto.url)
    putString("CONNECT_ANDROID_TV_URL", dto.urlAndroidTV)
    putString("CONNECT_AMAZON_TV_URL", dto.urlAmazonTV)
    putString("CONNECT_REGISTER_ENDPOINT", dto.registerEndpoint)
    putString("CONNECT_THEME", dto.theme)
    putString("CONNECT_HOST", dto.host)
    putString("CONNECT_SUBSCRIPTION_FORM", dto.subscriptionForm)
    putString("CONNECT_NATIVE_WEBVIEW_QUERY_PARAM", dto.nativeWebviewQueryParam)
    putString("CONNECT_LOGOUT_QUERY_PARAM", dto.logoutQueryParam)
    // A stored 0 cannot be told apart from an absent key on read, because the reader's default is
    // also 0.
    putInt("OFFLINE_DISCONNECTION_DELAY_DAYS", dto.offlineDisconnectionDelayDays)
    putBoolean("INCENTIVE_CONNECTION_ENABLED", dto.incentiveConnectionEnabled)
    putInt("INCENTIVE_CONNECTION_NUMBER_OF_SCREENS", dto.incentiveConnectionNumberOfScreens)
    putString("INCENTIVE_CONNECTION_TITLE", dto.incentiveConnectionTitle)
    // Messages are persisted as a set, so duplicates are dropped. When they are read back through
    // toList, the original list order is not guaranteed.
    putStringSet("INCENTIVE_CONNECTION_MESSAGES", dto.incentiveConnectionMessages.toSet())
    putLong("INCENTIVE_CONNECTION_TIMING_MS", dto.incentiveConnectionTimingMs)
}
