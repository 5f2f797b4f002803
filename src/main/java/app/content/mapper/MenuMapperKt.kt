/*
 * Maps a MenuEntity to a MenuDto with its menu items mapped, then fills shared content fields.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.MenuEntity
import com.sydarix.qub.common.media.dto.MenuDto

fun MenuEntity.toMenuDto(): MenuDto {
    return MenuDto(
        menuItems = menuItems?.toMenuItemDtos()
    ).apply { fillContentDto(this) }
}
