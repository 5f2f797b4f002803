/*
 * Holds what a player needs for one video: identity, display text, resume state, tokens, analytics
 * and ad settings. Some fields are var and can be set after construction.
 */
package player

import analytics.AnalyticsContext
import analytics.BrightcoveAnalyticsConfig
import app.ads.ima.AdsParameters
import com.sydarix.googlecast.CastTrackingObject

/**
 * reprise is derived from progress when not passed: 12.5 gives true, while 0.0 or null gives
 * false.
 */
data class VideoPlayerParams(
    val referenceId: String = "",
    val title: String? = "",
    val trackUUID: String? = "",
    val image: String? = "",
    val autoPlay: Boolean? = false,
    val progress: Double? = 0.0,
    val brightcoveAnalyticsConfig: BrightcoveAnalyticsConfig? = BrightcoveAnalyticsConfig(),
    val adsParameters: AdsParameters? = AdsParameters(),
    val vamContext: Map<String, String>? = mapOf(),
    val daiAssetKey: String? = null,
    val familyType: String? = null,
    val showTitle: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val idToken: String? = null,
    var id: String? = null,
    var nextId: String? = null,
    var qubConnectId: String? = null,
    var defaultScreenOrientation: Int? = null,
    var castTrackingObject: CastTrackingObject? = null,
    val reprise: Boolean? = progress?.let { it > 0 } ?: false,
    val containerSlug: String? = null,
    val shouldShowAds: Boolean = false,
    val contentType: String? = null,
    val category: String? = null,
    val resumePosition: Int? = null,
    val analyticsContext: AnalyticsContext? = null
) {
    // Returns false when adsParameters or its URL is null.
    fun hasAdsParameters(): Boolean {
        return adsParameters?.videoAdsBaseUrl?.isNotEmpty() == true
    }

    // Returns the same customParams map, so entries written through it land in the ad parameters.
    // Without one, it returns a new empty map that is not stored.
    fun getAdsParameterMap(): HashMap<String, String> {
        return adsParameters?.customParams ?: hashMapOf()
    }
}
