/*
 * Holds an app secret and a URL, both nullable and null by default.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class QobuzConfig(
    val appSecret: String? = null,
    val url: String? = null
)
