/*
 * Maps menu items one to one into MenuItemDto in list order; entity and style become null when
 * absent, and a null title gives an empty label.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.MenuItem
import com.sydarix.qub.common.media.dto.MenuItemDto

fun List<MenuItem>.toMenuItemDtos(): List<MenuItemDto> {
    return this.map {
        it.toMenuItemDto()
    }
}

fun MenuItem.toMenuItemDto(): MenuItemDto {
    return MenuItemDto(
        presentation =  entity?.toPresentationDto(),
        style = style?.toMenuItemStyleDto(),
    ).also {
        it.label = title ?: ""
    }
}
