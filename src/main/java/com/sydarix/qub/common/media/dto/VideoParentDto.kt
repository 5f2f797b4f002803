package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * A show, movie, documentary or performance: the parent of its seasons and videos.
 */
@Keep
data class VideoParentDto(
    val subTypology: VideoParentSubTypologyEnum = VideoParentSubTypologyEnum.UNKNOWN,
    val showCaseImage: List<RatioImageDto>? = null,
    val externalUrl: String? = null,
    val channel: String? = null,
    val castDetailsDto: CastDetailsDto? = null,
    var seasons: ContentListDto? = null,
    var mainVideo: VideoDto? = null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO_PARENT,
) : ContentDto()
