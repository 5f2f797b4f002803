/*
 * Carries an external id and name that a favorite request can attach.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep

@Keep
data class AddExternalInfoBody(
    val externalId: String,
    val name: String,
)
