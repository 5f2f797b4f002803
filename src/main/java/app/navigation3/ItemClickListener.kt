package app.navigation3

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * Handles clicks on multi-content items.
 */
interface ItemClickListener {
    /**
     * Called when a multi-content item is clicked.
     *
     * @param itemType Ordinal of the item's ItemType
     * @param multiContentData Data of the clicked item
     */
    fun onItemClick(
        itemType: Int,
        multiContentData: MultiContentData,
    )
}
