/*
 * A menu item's style: its background images, each tied to an aspect ratio.
 */
package com.sydarix.qub.common.media.dto

data class MenuItemStyleDto(
    val backgroundImages: List<RatioImageDto>
)
