package com.sydarix.qub.media.analytics

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * The source a played media item was reached from, for the progression events' context: its id,
 * its external id and its media type.
 */
data class SourceTypeInfo(
    val id: String?,
    val externalId: String?,
    val mediaType: MediaTypeEnum?
)
