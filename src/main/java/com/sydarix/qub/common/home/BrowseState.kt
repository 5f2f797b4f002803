/*
 * Immutable pair of a browse key and the time it was last saved.
 */
package com.sydarix.qub.common.home

import androidx.annotation.Keep

@Keep
data class BrowseState(
    val browseKey: String,
    val lastSavedTime: Long,
)
