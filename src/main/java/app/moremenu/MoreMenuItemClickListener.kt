package app.moremenu

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Told when a card's more-menu button is clicked, with the card's content, so that its host opens
 * that content's more-menu.
 */
interface MoreMenuItemClickListener {
    fun onMoreMenuItemClick(contentDto: ContentDto)
}
