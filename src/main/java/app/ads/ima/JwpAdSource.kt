package app.ads.ima

import app.ads.AdBreak
import com.facebook.i_2
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import player.VideoPlayerParams

/**
 * The pre-roll break for the JW player: its one ad is the ad tag URL the IMA requests are built
 * with; with no ad tag the break holds no ad.
 */
class JwpAdSource(
    private val requestFactory: AdsRequestFactory = AdsRequestFactory(ImaSdkFactory.getInstance())
) : AdsRequestSource<AdBreak> {

    override fun createRequests(videoPlayerParams: VideoPlayerParams): AdBreak {
        val adTagUrl = requestFactory.createRequests(videoPlayerParams).firstOrNull()?.adTagUrl
        val builder = i_2(12)
        builder.c = listOfNotNull(adTagUrl?.takeIf { it.isNotBlank() })
        builder.d = "pre"
        builder.e = AdBreak.DEFAULT_AD_TYPE
        return AdBreak(builder)
    }
}
