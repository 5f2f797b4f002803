/*
 * Immutable pair of a refresh key and the RefreshStateEnum case that applied.
 */
package com.sydarix.qub.common.home

import androidx.annotation.Keep

@Keep
data class RefreshState(val refreshKey: String, val refreshStateEnum: RefreshStateEnum)
