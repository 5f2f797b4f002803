package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A link to another content of the app: its name, and the content it leads to.
 */
@Keep
data class LinkPresentationDto(
    val linkName: String? = null,
    val associatedContentDto: ContentDto? = null,
) : ContentDto()
