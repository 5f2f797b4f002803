package carousel.item

import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import androidx.annotation.Keep as n_2

@n_2
class ContestItem(
    val content: ContentDto
) : CarouselItem {
    /**
     * content is cast to a ContestDto and must be one. Only id, title and slug are set, with
     * no data or placeholder.
     */
    override fun toCarouselData(): MultiContentData =
        MultiContentData(
            itemType = ItemType.Contest,
            id = (content as ContestDto).id,
            idQobuz = "",
            title = content.title,
            slug = content.slug
        )

}
