/*
 * Holds an optional list of host strings, null when not supplied.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class HostsToDisplayInAppWebViewConfig(
    val hosts: List<String>? = null
)
