/*
 * Top-level configuration record: descriptive strings, an integer increment, and per-environment
 * values reached through MultiEnvironmentConfig.getEnvironmentConfig.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class OnlineConfiguration(
    val type: String? = null,
    val configurationValues: MultiEnvironmentConfig? = null,
    val appName: String? = null,
    val platform: String? = null,
    val configAppVersion: String? = null,
    val increment: Int? = null
)
