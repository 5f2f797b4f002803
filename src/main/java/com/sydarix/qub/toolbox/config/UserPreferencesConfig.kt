/*
 * Holds a single nullable URL, and the androidx Keep annotation stops code shrinking from removing
 * the class.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class UserPreferencesConfig(
    val url: String? = null
)
