package carousel.item

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class AdItem(
    val content: ContentDto
) : CarouselItem {
    /**
     * Ads get an empty id, slug and title; the whole ContentDto goes in extra, not in contentDto.
     */
    override fun toCarouselData() =
        MultiContentData(
            id = "",
            idQobuz = "",
            slug = "",
            title = "",
            itemType = ItemType.Ad,
            extra = content,
            placeholderImage = R.drawable.placeholder_ad
        )

}
