/*
 * Adds the video's economics property to the ad custom parameters, using AD_SUPPORTED when the
 * property is missing.
 */
package player

import com.brightcove.player.model.Video

fun VideoPlayerParams.applyVideoAdStatus(video: Video) {
    adsParameters?.customParams?.put(
        "video_ad_status",
        video.properties["economics"]?.toString() ?: "AD_SUPPORTED"
    )
}
