package com.sydarix.qub.toolbox.ad.video.adVideoPlayer

import android.content.Context
import app.ads.request.AdConfig
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

/**
 * Stand-in for the video ad player (the IMA ad service is not rebuilt here): built as di4 builds
 * it, it plays no ad.
 */
class VideoAdsPlayer(
    private val context: Context,
    private val imaSdkSettings: ImaSdkSettings,
    private val adConfig: AdConfig,
)
