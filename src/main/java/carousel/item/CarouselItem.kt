package carousel.item

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

sealed interface CarouselItem {
    // Ordinal of the item type of the carousel data, 0 when there is none
    val type: Int
        get() = toCarouselData()?.itemType?.ordinal ?: 0

    /**
     * Implementations may return null, and type then reads 0 instead of an item type ordinal.
     */
    fun toCarouselData(): MultiContentData?
}
