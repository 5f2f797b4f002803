/*
 * Holds a URL and an API key, so callers must handle either value being null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class QubMobileConfig(
    val url: String? = null,
    val apiKey: String? = null,
)
