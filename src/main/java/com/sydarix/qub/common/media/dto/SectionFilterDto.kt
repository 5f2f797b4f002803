package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/** A search section filter and the typologies it covers. */
@Keep
data class SectionFilterDto(
    val label: SectionFilterEnum,
    val typologies: List<TypologyEnum>
)
