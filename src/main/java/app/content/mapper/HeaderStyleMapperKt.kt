/*
 * Maps a HeaderStyle to a HeaderStyleDto, with an empty background image list when none are given.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.HeaderStyle
import com.sydarix.qub.common.media.dto.HeaderStyleDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum

fun HeaderStyle.toHeaderStyleDto(): HeaderStyleDto {
    val textColorEnum = textColor?.name ?: TextColorEnum.WHITE.name
    return HeaderStyleDto(
        textColor = try {
            // valueOf throws IllegalArgumentException for a name with no matching constant; the
            // catch turns that into WHITE.
            TextColorEnum.valueOf(textColorEnum)
        } catch (e: IllegalArgumentException) {
            null
        } ?: TextColorEnum.WHITE,
        backgroundImages = backgroundImages?.toRatioImages() ?: listOf(),
        headerImage = headerImage?.toRatioImage(),
    )
}
