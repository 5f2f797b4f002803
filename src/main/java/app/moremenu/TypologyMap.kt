/*
 * Maps a content typology to the menu grid's span count, with 0 for unlisted typologies.
 */
package app.moremenu

import com.sydarix.qub.common.media.dto.TypologyEnum

internal fun getSpanCount(typologyEnum: TypologyEnum) = when (typologyEnum) {
    TypologyEnum.AUDIO -> 5
    TypologyEnum.VIDEO,
    TypologyEnum.AUDIO_SHOW,
    TypologyEnum.VIDEO_PARENT -> 2
    TypologyEnum.STORY -> 3
    else -> 0
}
