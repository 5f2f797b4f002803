/*
 * Pairs a header's optional style with its non-null list of menu items.
 */
package com.sydarix.qub.common.media.dto

data class HeaderDto(
    val style: HeaderStyleDto?,
    val menuItems: List<MenuItemDto>
)
