/*
 * Groups nullable player, ad and cast settings; every field defaults to null, so any may be
 * missing.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class MediaPlayerConfig(
    val brightcoveAccountId: String? = null,
    val brightcoveKey: String? = null,
    val jwpKey: String? = null,
    val adsBaseUrl: String? = null,
    val castReceiverAppId: String? = null,
    val pauseAdsBaseUrl: String? = null,
    val shouldContinueDelayMs: Long? = null
)
