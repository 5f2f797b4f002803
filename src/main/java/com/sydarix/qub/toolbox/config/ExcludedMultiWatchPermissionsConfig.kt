/*
 * Holds an optional list of permission strings, null when not supplied.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class ExcludedMultiWatchPermissionsConfig(
    val permissions: List<String>? = null
)
