/*
 * Holds the ad settings that a player request carries, and every field has a default.
 */
package app.ads.ima

data class AdsParameters(
    val videoAdsBaseUrl: String? = "",
    val epochTimeSeconds: String? = "",
    val customParams: HashMap<String, String>? = HashMap(),
    val shouldShowPauseAds: Boolean = false,
    val anonymousId: String? = "",
)
