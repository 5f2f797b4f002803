/*
 * Request body for adding a favorite by id; qubContexts defaults to an empty list, but
 * externalInfo and owner must still be passed.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

@Keep
data class AddFavoriteBody(
    val id: String,
    val mediaType: MediaTypeEnum,
    val externalInfo: AddExternalInfoBody?,
    val qubContexts: List<String>? = emptyList(),
    val owner: ContentOwnerEnum?
)
