/*
 * Maps a Header to HeaderDto, converting style and menu items. Absent menu items give an empty
 * list.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.Header
import com.sydarix.qub.common.media.dto.HeaderDto

@Suppress("unused")
fun Header.toHeaderDto() = HeaderDto(
    style = style?.toHeaderStyleDto(),
    menuItems = menuItems?.toList()?.toMenuItemDtos() ?: emptyList()
)
