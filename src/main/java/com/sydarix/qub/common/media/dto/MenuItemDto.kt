package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * One entry of a page or feed header menu: the content it opens and its style.
 */
@Keep
data class MenuItemDto(
    val presentation: ContentDto?,
    val style: MenuItemStyleDto?,
) : ContentDto()
