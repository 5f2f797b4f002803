/*
 * A page as content, with an optional header and title, a subtype that defaults to empty, and
 * typology PAGE.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class PageDto(
    val header: HeaderDto? = null,
    val headerTitle: String? = null,
    val subType: String = "",
    override val typology: TypologyEnum = TypologyEnum.PAGE,
) : ContentDto()
