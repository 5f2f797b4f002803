package carousel.item

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import x2.n_2

@n_2
class AdItem(
    val content: ContentDto
) : CarouselItem {
    /**
     * Ads get an empty id, slug and title; the whole ContentDto goes in payload, not in data.
     */
    override fun toCarouselData() =
        MultiContentData(
            id = "",
            parentId = "",
            slug = "",
            title = "",
            itemType = ItemType.Ad,
            payload = content,
            placeholderResId = R.drawable.placeholder_ad
        )

}
