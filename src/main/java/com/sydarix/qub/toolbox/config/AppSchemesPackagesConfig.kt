/*
 * Pairs a current scheme name with a scheme-to-package map; both default to null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class AppSchemesPackagesConfig(
    val currentScheme: String? = null,
    val schemesPackages: Map<String, String>? = null,
)
