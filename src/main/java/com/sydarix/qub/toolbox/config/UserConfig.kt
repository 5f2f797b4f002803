/*
 * Wraps one nullable URL, which is null in an instance built with no arguments.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class UserConfig(
    val url: String? = null
)
