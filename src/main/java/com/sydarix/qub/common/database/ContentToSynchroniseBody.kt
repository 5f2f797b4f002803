/*
 * Pairs a content id with its media type, both as non-null strings.
 */
package com.sydarix.qub.common.database

import androidx.annotation.Keep

@Keep
data class ContentToSynchroniseBody(
    val id: String,
    val mediaType: String
)
