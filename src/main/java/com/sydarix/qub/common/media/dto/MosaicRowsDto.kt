package com.sydarix.qub.common.media.dto

/**
 * Rows of a mosaic per screen size.
 */
data class MosaicRowsDto(
    val screenSizeXS: Int?,
    val screenSizeS: Int?,
    val screenSizeL: Int?
)
