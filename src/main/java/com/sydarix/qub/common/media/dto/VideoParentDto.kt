package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content.model.VideoContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * A show, movie, documentary or performance: the parent of its seasons and videos.
 */
@Keep
data class VideoParentDto(
    val subTypology: VideoParentSubTypologyEnum = VideoParentSubTypologyEnum.UNKNOWN,
    override val showCaseImage: List<RatioImageDto>? = null,
    val externalUrl: String? = null,
    val channel: String? = null,
    override val castDetailsDto: CastDetailsDto? = null,
    override var seasons: ContentListDto? = null,
    var mainVideo: VideoDto? = null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO_PARENT,
    override val parentalRating: String? = null,
    override val channelLogoUrl: String? = null,
    override val releaseYear: String? = null,
    override val relatedContents: ContentListDto? = null,
    override val advertisement: ContentListDto? = null,
    override val genres: List<String>? = null,
    override val duration: Long? = null,
) : VideoContentDto() {
    /** A show's kind, as an episode's is EPISODE; the library narrows it by [subTypology]. */
    override val mediaType get() = MediaTypeEnum.SHOW
}
