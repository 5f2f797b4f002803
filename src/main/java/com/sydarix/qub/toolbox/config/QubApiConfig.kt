/*
 * Holds three service URLs, each nullable and null by default, so construction with no arguments
 * works.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

import annotations.Keep2

@Keep
@Keep2
data class QubApiConfig(
    val libraryServiceUrl: String? = null,
    val progressServiceUrl: String? = null,
    val searchServiceUrl: String? = null,
)
