/*
 * Pairs a content id with its item position, both strings; @Keep preserves the class under code
 * shrinking.
 */
package com.sydarix.qub.common.analytics

import androidx.annotation.Keep

@Keep
data class ContentData(val contentId: String, val itemPosition: String)
