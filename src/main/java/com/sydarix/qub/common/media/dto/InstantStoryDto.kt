package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * An instant story; its siblings are the stories that play after it.
 */
@Keep
data class InstantStoryDto(
    val siblingsSlugList: List<String>? = null,
    val stories: List<ContentDto> = emptyList(),
    val sourceImageFormat: String? = null,
    override val typology: TypologyEnum = TypologyEnum.INSTANT_STORY,
) : ContentDto()
