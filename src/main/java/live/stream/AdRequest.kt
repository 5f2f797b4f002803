/*
 * Builds IMA ad parameters for a stream from its studio, its mobile ad unit, caller targeting and
 * the current Unix time in seconds.
 */
package live.stream

import app.ads.ima.AdsParameters
import com.sydarix.qub.common.media.dto.VideoStreamDto
import java.util.concurrent.TimeUnit

fun VideoStreamDto.buildAdRequest(
    videoAdsBaseUrl: String,
    shouldShowPauseAds: Boolean,
    anonymousId: String,
    customTargeting: Map<String, String>, customAdsParams: Map<String, String>
): AdsParameters {
    val targeting = hashMapOf(
        "studio" to source,
        "ad_unit_mobile" to (adContext?.get("ad_unit_mobile") ?: "")
    )
    // Later puts win, so custom params override custom targeting, which overrides studio and
    // ad_unit_mobile.
    targeting.putAll(customTargeting)
    targeting.putAll(customAdsParams)
    val currentTimeSeconds =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
    return AdsParameters(videoAdsBaseUrl, currentTimeSeconds, targeting, shouldShowPauseAds, anonymousId)
}
