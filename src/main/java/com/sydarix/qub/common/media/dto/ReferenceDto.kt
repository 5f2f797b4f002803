package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A reference to content that is still to be loaded; a list shows it as a placeholder card until
 * the content is resolved. Its typology is set by whoever creates it.
 */
@Keep
class ReferenceDto : ContentDto()
