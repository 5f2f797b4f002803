package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A content known only by its reference (id, secondary id, slug and typology), not yet loaded.
 */
@Keep
class ReferenceDto : ContentDto()
