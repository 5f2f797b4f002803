/*
 * Pairs a URL and an API key, and any value not passed in stays null rather than empty.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class QubSearchConfig(
    val url: String? = null,
    val apiKey: String? = null,
)
