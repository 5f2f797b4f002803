package com.sydarix.qub.media.analytics

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/** The source a track is played from (its id, external id and media type), which a saved progression names as its context. */
data class SourceTypeInfo(
    val id: String?,
    val externalId: String?,
    val mediaType: MediaTypeEnum?,
)
