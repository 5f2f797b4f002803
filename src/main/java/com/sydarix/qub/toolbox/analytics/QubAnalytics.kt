/*
 * Immutable value that pairs a url string with a newRelicToken string.
 */
package com.sydarix.qub.toolbox.analytics

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class QubAnalytics(val url: String,
                        val newRelicToken: String,
                        )
