/*
 * Reads and writes MediaPlayerConfigDto through a PreferencesStore, one key per field. Strings
 * fall back to empty and the dialog delay falls back to 0.
 */
package app.config2

import preferences.PreferencesStore

/**
 * The cast receiver id is the only field read from two keys, so a value left under the developer
 * key overrides whatever writeMediaPlayerConfig stored.
 */
fun PreferencesStore.readMediaPlayerConfig(): MediaPlayerConfigDto = MediaPlayerConfigDto(
    brightcoveAccountId = getOptionalString("MEDIA_PLAYER_BRIGHTCOVE_ACCOUNT_ID", "").orEmpty(),
    brightcoveKey = getOptionalString("MEDIA_PLAYER_BRIGHTCOVE_KEY", "").orEmpty(),
    jwpKey = getOptionalString("MEDIA_PLAYER_JWP_KEY", "").orEmpty(),
    adsBaseUrl = getOptionalString("MEDIA_PLAYER_ADS_BASE_URL", "").orEmpty(),
    // The developer receiver id wins; the regular one is only the fallback.
    castReceiverAppId = getString(
        "MEDIA_PLAYER_CAST_RECEIVER_APP_ID_DEVELOPPER",
        getOptionalString("MEDIA_PLAYER_CAST_RECEIVER_APP_ID", ""),
    ).orEmpty(),
    pauseAdsBaseUrl = getOptionalString("MEDIA_PLAYER_PAUSE_ADS_BASE_URL", "").orEmpty(),
    shouldContinueDelayMs = getLong("MEDIA_PLAYER_SHOULD_CONTINUE_DIALOG_DELAY", 0L) ?: 0L
)

/**
 * The cast id is written only under the regular key; the developer key is left untouched.
 */
fun PreferencesStore.writeMediaPlayerConfig(dto: MediaPlayerConfigDto) {
    putString("MEDIA_PLAYER_BRIGHTCOVE_ACCOUNT_ID", dto.brightcoveAccountId)
    putString("MEDIA_PLAYER_BRIGHTCOVE_KEY", dto.brightcoveKey)
    putString("MEDIA_PLAYER_JWP_KEY", dto.jwpKey)
    putString("MEDIA_PLAYER_ADS_BASE_URL", dto.adsBaseUrl)
    putString("MEDIA_PLAYER_CAST_RECEIVER_APP_ID", dto.castReceiverAppId)
    putString("MEDIA_PLAYER_PAUSE_ADS_BASE_URL", dto.pauseAdsBaseUrl)
    putLong("MEDIA_PLAYER_SHOULD_CONTINUE_DIALOG_DELAY", dto.shouldContinueDelayMs)
}
