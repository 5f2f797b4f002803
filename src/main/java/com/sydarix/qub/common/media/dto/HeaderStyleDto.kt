/*
 * A header's text color, its background images and an optional header image.
 */
package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.TextColorEnum

data class HeaderStyleDto(
    val textColor: TextColorEnum,
    val backgroundImages: List<RatioImageDto>,
    val headerImage: RatioImageDto?
)
