/*
 * Holds the advertising settings that are read from and written to preferences, and every field
 * defaults to empty, false or zero.
 */
package app.config2

data class AdConfigDto(
    val unitNames: Map<String, String> = HashMap(),
    val videoAdBaseUrl: String = "",
    val radioBaseUrlParam: String = "",
    val interstitialAdEnabled: Boolean = false,
    val interstitialAdUnitId: String = "",
    val interstitialAdFormatId: String = "",
    val interstitialAdDailyLimit: Int = 0,
    val interstitialAdDisplayTimeInMs: Int = 0,
    val interstitialAdTimeoutInMs: Int = 0
)
