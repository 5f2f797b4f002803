/*
 * Carries one nullable URL, which is null unless given at construction.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class RealEstateConfig(
    val url: String? = null
)
