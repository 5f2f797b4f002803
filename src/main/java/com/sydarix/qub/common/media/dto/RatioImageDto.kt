package com.sydarix.qub.common.media.dto

/**
 * One image url for one aspect ratio.
 */
data class RatioImageDto(
    val url: String?,
    val identifier: AspectRatioIdentifier,
    val credit: String? = null
)
