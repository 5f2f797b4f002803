/*
 * Wraps a list of Content items that may itself be null.
 */
package com.sydarix.qub.api.search.model

import androidx.annotation.Keep

import com.sydarix.pfu.search.model.Content

@Keep
data class QubSearchResult(
    val results: List<Content>?,
)
