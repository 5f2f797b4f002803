/*
 * Holds one nullable URL, with equality and copy coming from the data class.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class SlugConfig(
    val url: String? = null
)
