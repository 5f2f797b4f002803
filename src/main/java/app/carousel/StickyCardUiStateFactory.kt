/*
 * Contract that builds an item state from a content list, its position, a timestamp and a
 * sticky-card flag.
 */
package app.carousel

import app.cardstate.ItemUiState
import com.sydarix.qub.common.media.ui.ContentListUI

interface StickyCardUiStateFactory {
    fun createStickyCardUiState(
        contentListUi: ContentListUI,
        position: Int,
        resolutionTimestamp: Long,
        hasStickyCard: Boolean,
    ): ItemUiState
}
