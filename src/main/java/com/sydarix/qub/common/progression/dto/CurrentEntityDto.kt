package com.sydarix.qub.common.progression.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Typology falls back to UNKNOWN when no value is given.
 */
@Keep
class CurrentEntityDto(
    override val typology: TypologyEnum = TypologyEnum.UNKNOWN
) : ContentDto() {
    // Stored under "_video" so the serialized field name stays the same
    private var _video: VideoDto? = null

    /**
     * Only forwards to _video, with no checks or conversion.
     */
    var video: VideoDto?
        get() = _video
        set(value) {
            _video = value
        }
}
