package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A block of a radio schedule; its uncut audio plays the whole block, its segments its parts.
 */
@Keep
data class RadioBlockDto(
    val uncutAudio: AudioDto? = null,
    val segments: List<AudioDto>? = null,
    override val typology: TypologyEnum = TypologyEnum.RADIO_BLOCK,
) : ContentDto() {
    /** The block's activation date, empty when it has none (as an audio's). */
    val date: String
        get() = activationDate ?: ""
}
