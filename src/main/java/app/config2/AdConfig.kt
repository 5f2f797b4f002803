/*
 * Stores an AdConfigDto in a PreferencesStore with one key per field, and keeps the unit-name map
 * as JSON text under AD. Reading and writing use the same keys, so each stored value is read back
 * from where it was written.
 */
package app.config2

import org.json.JSONObject
import preferences.PreferencesStore

fun PreferencesStore.readAdConfig(): AdConfigDto {
    // A missing AD entry defaults to the text of an empty JSON object, "{}", before it is parsed.
    val adsJson = getOptionalString("AD", JSONObject().toString())
    // The ?: fallbacks turn null results from the store into empty strings or 0, so every field of
    // the returned DTO is non-null.
    return AdConfigDto(
        unitNames = parseStringMap(adsJson),
        videoAdBaseUrl = getOptionalString("VIDEO_AD_BASE_URL", "") ?: "",
        radioBaseUrlParam = getOptionalString("RADIO_BASE_URL_PARAM", "") ?: "",
        interstitialAdEnabled = getBoolean("INTERSTITIAL_AD_ENABLED", false),
        interstitialAdUnitId = getOptionalString("INTERSTITIAL_AD_UNIT_ID", "") ?: "",
        interstitialAdFormatId = getOptionalString("INTERSTITIAL_AD_FORMAT_ID", "") ?: "",
        interstitialAdDailyLimit = getInt("INTERSTITIAL_AD_DAILY_LIMIT", 0) ?: 0,
        interstitialAdDisplayTimeInMs = getInt("INTERSTITIAL_AD_DISPLAY_TIME_IN_MS", 0) ?: 0,
        interstitialAdTimeoutInMs = getInt("INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS", 0) ?: 0
    )
}

/**
 * Every field is written, including empty strings, false and zeros, so older stored values are
 * overwritten rather than kept.
 */
fun PreferencesStore.writeAdConfig(adConfigDto: AdConfigDto) {
    putString("AD", toJsonString(adConfigDto.unitNames))
    putString("VIDEO_AD_BASE_URL", adConfigDto.videoAdBaseUrl)
    putString("RADIO_BASE_URL_PARAM", adConfigDto.radioBaseUrlParam)
    putBoolean(
        "INTERSTITIAL_AD_ENABLED",
        adConfigDto.interstitialAdEnabled
    )
    putString(
        "INTERSTITIAL_AD_UNIT_ID",
        adConfigDto.interstitialAdUnitId
    )
    putString(
        "INTERSTITIAL_AD_FORMAT_ID",
        adConfigDto.interstitialAdFormatId
    )
    putInt(
        "INTERSTITIAL_AD_DAILY_LIMIT",
        adConfigDto.interstitialAdDailyLimit
    )
    putInt(
        "INTERSTITIAL_AD_DISPLAY_TIME_IN_MS",
        adConfigDto.interstitialAdDisplayTimeInMs
    )
    // The timeout field is stored under the DISPLAY_TIMEOUT key, which is the key readAdConfig
    // reads it from.
    putInt(
        "INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS",
        adConfigDto.interstitialAdTimeoutInMs
    )
}
