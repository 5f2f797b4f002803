/*
 * Pairs a URL with an API key, and either one may be null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class QubCdsConfig(
    val url: String? = null,
    val apiKey: String? = null
)
