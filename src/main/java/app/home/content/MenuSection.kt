/*
 * A titled list of menu items, where both parts may be null.
 */
package app.home.content

import com.sydarix.qub.common.media.dto.MenuItemDto

class MenuSection(val menuItems: List<MenuItemDto>?, val title: String?)
