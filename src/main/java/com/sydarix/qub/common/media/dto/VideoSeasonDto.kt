package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content.model.SeasonDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/** A season of a show: its number and the lists of its episodes. */
@Keep
data class VideoSeasonDto(
    override val seasonNumber: Long? = null,
    val contentDtoList: List<ContentListDto> = emptyList(),
    override val typology: TypologyEnum = TypologyEnum.VIDEO_SEASON
) : SeasonDto(seasonNumber, contentDtoList) {
    override val episodesLists: List<ContentListDto>
        get() = contentDtoList
}
