/*
 * A menu as content, holding its items in a list that may be null.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class MenuDto(
    val menuItems: List<MenuItemDto>?,
) : ContentDto()
