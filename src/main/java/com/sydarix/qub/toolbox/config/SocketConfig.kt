/*
 * Holds a URL, a token path and a string-to-string channel map, all nullable and null by default.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class SocketConfig(
    val url: String? = null,
    val tokenPath: String? = null,
    val appChannels: Map<String, String>? = null,
)
