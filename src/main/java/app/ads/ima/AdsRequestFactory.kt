/*
 * Turns a VideoPlayerParams into IMA ad requests. createRequests merges the params' ad map with
 * platform defaults chosen by isMobile. buildAdTagUrl then fills a URL template from
 * OrientationUtil with values from that merged map, the epoch time, and the whole map encoded as
 * one string. The returned list always holds exactly one request, which gets an ad tag URL only
 * when a non-blank one was built.
 */
package app.ads.ima

import android.net.Uri
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import player.OrientationUtil
import player.VideoPlayerParams

class AdsRequestFactory(
    private val imaSdkFactory: ImaSdkFactory,
    private val isMobile: Boolean = true,
) :
    AdsRequestSource<List<AdsRequest>> {

    companion object

    /**
     * Joins the entries as key=value pairs separated by '&', in the map's iteration order, which
     * HashMap does not fix. A null or empty map gives an empty string, and keys and values are not
     * encoded here.
     */
    private fun buildQueryString(parameters: HashMap<String, String>?): String {
        val stringBuilder = StringBuilder()
        parameters?.let {
            for ((key, value) in it) {
                stringBuilder.append(key)
                stringBuilder.append("=")
                stringBuilder.append(value)
                stringBuilder.append("&")
            }
        }
        return stringBuilder.toString().removeSuffix("&")
    }

    private fun encodeUrl(string: String): String {
        return Uri.encode(string)
    }

    private fun buildAdTagUrl(
        videoPlayerParams: VideoPlayerParams,
        customParams: HashMap<String, String>,
    ): String {
        var videoAdsUrl = ""
        // Encodes the whole joined string, separators included, so {a=1, b=2} can become
        // a%3D1%26b%3D2 and travel as a single template value.
        val customParamString = encodeUrl(buildQueryString(customParams))
        try {
            val videoAdUrl = OrientationUtil.buildVideoAdUrl(
                videoPlayerParams.adsParameters?.videoAdsBaseUrl,
                videoPlayerParams.adsParameters?.anonymousId,
            )

            // The template receives five values in this order: ad_unit_mobile, url_sub_path,
            // epochTimeSeconds, ttid and the encoded string. Absent values become empty strings,
            // and any exception leaves the result empty.
            videoAdsUrl =
                String.format(
                    videoAdUrl,
                    customParams.get("ad_unit_mobile") ?: "",
                    customParams.get("url_sub_path") ?: "",
                    videoPlayerParams.adsParameters?.epochTimeSeconds ?: "",
                    customParams.get("ttid") ?: "",
                    customParamString,
                )
        } catch (e: Exception) {
            // String.format error: the URL stays empty
        }

        return videoAdsUrl
    }

    private fun buildDefaultParams(videoPlayerParams: VideoPlayerParams): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("plID", if (isMobile) "tvarapp" else "tvartv")
            put("keyword", "")
            put("category", "miscellaneous")
            put("ssostatus", "registered")
            put("platform", if (isMobile) "tvarapp" else "tvartv")
            put("reprise", videoPlayerParams.reprise.toString())
        }
    }

    override fun createRequests(videoPlayerParams: VideoPlayerParams): List<AdsRequest> {
        // Without ad parameters, a bare request with no ad tag URL is returned.
        return if (!videoPlayerParams.hasAdsParameters()) {
            listOf(imaSdkFactory.createAdsRequest())
        } else {
            val adsRequest = imaSdkFactory.createAdsRequest()
            val parameters = videoPlayerParams.getAdsParameterMap()
            // Defaults are added after the caller's map, so they overwrite matching keys such as
            // platform or reprise.
            parameters.putAll(buildDefaultParams(videoPlayerParams))
            val videoAdsUrl = buildAdTagUrl(
                videoPlayerParams,
                parameters,
            )
            if (videoAdsUrl.isNotBlank()) {
                adsRequest.setAdTagUrl(videoAdsUrl)
            }
            listOf(adsRequest)
        }
    }
}
