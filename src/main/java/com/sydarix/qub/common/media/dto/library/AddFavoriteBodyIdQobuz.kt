/*
 * Favorite body with no id field, so the item is described only by externalInfo, mediaType,
 * qubContexts and owner.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

@Keep
data class AddFavoriteBodyIdQobuz(
    val externalInfo: AddExternalInfoBody?,
    val mediaType: MediaTypeEnum,
    val qubContexts: List<String>? = emptyList(),
    val owner: ContentOwnerEnum?
)
