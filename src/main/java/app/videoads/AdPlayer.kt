package app.videoads

import android.view.View
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.sydarix.qub.toolbox.ad.video.VideoPlayerWithAdPlayback

/**
 * Plays the pre-roll video ad of PubVideoDialogFragment through the IMA SDK, in the dialog's ad
 * view (inside the dialog's container). When an ad starts the dialog is shown (onAdRestored); when the ads end, or when none
 * comes, it is closed (onAdDismissed).
 */
class AdPlayer(
    video: VideoPlayerWithAdPlayback,
    container: View?,
    private val logListener: LogListener,
    private val adListener: VideoAdListener,
) : AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    interface LogListener {
        fun log(message: String)
    }

    private val sdkFactory = ImaSdkFactory.getInstance()
    private val adsLoader: AdsLoader = sdkFactory.createAdsLoader(
        video.context,
        sdkFactory.createImaSdkSettings(),
        sdkFactory.createAdDisplayContainer().apply { setAdContainer(video) },
    )
    private var adsManager: AdsManager? = null
    private var playRequested = false

    init {
        adsLoader.addAdErrorListener(this)
        adsLoader.addAdsLoadedListener { event ->
            adsManager = event.adsManager.apply {
                addAdEventListener(this@AdPlayer)
                addAdErrorListener(this@AdPlayer)
                init()
            }
        }
    }

    fun loadAd(adTagUrl: String) {
        logListener.log("loading $adTagUrl")
        adsLoader.requestAds(sdkFactory.createAdsRequest().apply { setAdTagUrl(adTagUrl) })
    }

    /** Starts the ads once they are loaded (at once if they already are). */
    fun play() {
        playRequested = true
        adsManager?.start()
    }

    fun pause() {
        adsManager?.pause()
    }

    fun resume() {
        adsManager?.resume()
    }

    fun release() {
        adsManager?.destroy()
        adsManager = null
        adsLoader.release()
    }

    override fun onAdError(event: AdErrorEvent) {
        logListener.log("ad error: ${event.error.message}")
        adListener.onAdDismissed()
    }

    override fun onAdEvent(event: AdEvent) {
        logListener.log("ad event: ${event.type}")
        when (event.type) {
            AdEvent.AdEventType.LOADED -> if (playRequested) adsManager?.start()
            AdEvent.AdEventType.STARTED -> adListener.onAdRestored()
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> adListener.onAdDismissed()
            else -> {}
        }
    }
}
