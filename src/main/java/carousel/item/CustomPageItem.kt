/*
 * Maps content that must be a CustomPageDto to carousel data with an empty title and no
 * placeholder drawable, carrying the page's customId in extra.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import androidx.annotation.Keep as n_2

@n_2
class CustomPageItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException when content is another subtype.
        val item = content as CustomPageDto
        return MultiContentData(
            itemType = ItemType.CustomPage,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = "",
            extra = item.customId,
            source = item.source
        )
    }

}
