/*
 * Carries optional review settings, each null unless given, kept from shrinking by @Keep.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class AppReviewConfig(
    val maxViewedCount: Int? = null,
    val minAppOpenedCount: Int? = null,
    val feedbackUrl: String? = null,
)
