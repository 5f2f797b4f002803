/*
 * Maps a MenuEntityStyle to a MenuItemStyleDto whose background image list is empty when the style
 * has none.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.MenuEntityStyle
import com.sydarix.qub.common.media.dto.MenuItemStyleDto

fun MenuEntityStyle.toMenuItemStyleDto(): MenuItemStyleDto {
    return MenuItemStyleDto(
        backgroundImages = backgroundImages?.toRatioImages() ?: emptyList()
    )
}
