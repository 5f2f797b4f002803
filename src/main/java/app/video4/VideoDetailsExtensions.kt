/*
 * Extension helpers on VideoDto turn its raw fields into what the details screen and the player
 * use: a resume progress, a duration label, a title with its episode number and the ad parameter
 * bundle. None of them keep state. The helpers that take a nullable Context fall back to the
 * unformatted value when it is null.
 */
package app.video4

import android.content.Context
import app.ads.ima.AdsParameters
import app.time.TimeFormatter
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.tvaplus.R
import java.util.HashMap
import java.util.concurrent.TimeUnit

// Progress above 95 percent is treated as fully watched and restarts from the beginning.
fun VideoDto.getWatchedProgress(): Double {
    var progress = progress ?: 0.0
    if (progress > 95.0) {
        progress = 0.0
    }
    return progress
}

fun VideoDto.getDurationText(context: Context?): String {
    var durationText = TimeFormatter.formatElapsed(durationMillis)
    // Only videos with a non-empty activationDate get the duration wrapped in the localized
    // template; other videos show the bare elapsed time.
    if (!activationDate.isNullOrEmpty()) {
        durationText = context?.run {
            getString(R.string.video_detail_formatted_duration, durationText)
        } ?: durationText
    }
    return durationText
}

fun VideoDto.buildAdParams(
    videoAdsUrls: String,
    shouldShowPauseAds: Boolean,
    anonymousId: String,
    customTargeting: Map<String, String>,
    customAdsParams: Map<String, String>
): AdsParameters {
    val params: HashMap<String, String> = HashMap()
    // Later putAll calls overwrite equal keys, so customAdsParams win over customTargeting, which
    // wins over the video's adContext.
    adContext?.let { params.putAll(it) }

    params.putAll(customTargeting)

    params.putAll(customAdsParams)

    return AdsParameters(
        videoAdsUrls,
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(),
        params,
        shouldShowPauseAds,
        anonymousId
    )
}

fun VideoDto.getDisplayTitle(context: Context?): String {
    // A null or blank episodeNumber keeps the plain title; otherwise the localized pattern gets
    // the episode number first, then the title.
    return if (episodeNumber != null && episodeNumber?.isNotBlank() == true)
        context?.getString(R.string.episode_name)
            ?.let {
                String.format(
                    it,
                    episodeNumber,
                    title
                )
            } ?: title
    else
        title
}
