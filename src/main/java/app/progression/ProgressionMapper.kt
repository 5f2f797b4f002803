/*
 * Maps a progression body to a ProgressionDto with UNKNOWN typology. A missing contentId becomes
 * an empty ID, and progress is converted to Double, or kept null.
 */
package app.progression

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.sydarix.qub.common.progression.dto.ProgressionDto

fun ProgressionBody.toProgressionDto() =
    ProgressionDto(
        TypologyEnum.UNKNOWN,
    ).apply {
        id = this@toProgressionDto.contentId ?: ""
        progress = this@toProgressionDto.progress?.toDouble()
    }
