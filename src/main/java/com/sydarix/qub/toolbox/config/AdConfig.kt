/*
 * Ad settings whose fields are all nullable and default to null, so absent values stay null. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class AdConfig(
    val unitNames: Map<String, String>? = null,
    val videoAdBaseUrl: String? = null,
    val radioBaseUrlParam: String? = null,
    val interstitialAdEnabled: Boolean? = null,
    val interstitialAdUnitId: String? = null,
    val interstitialAdFormatId: String? = null,
    val interstitialAdDailyLimit: Int? = null,
    val interstitialAdDisplayTimeInMs: Int? = null,
    val interstitialAdTimeoutInMs: Int? = null,
)
