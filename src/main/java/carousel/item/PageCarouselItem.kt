/*
 * Turns a page content item into carousel display data. It copies the page's id, slug, title,
 * images and source, tags the item as a page and gives it the page placeholder drawable.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class PageCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData {
        // The content must be a PageDto; any other type makes this cast throw ClassCastException.
        val dto = content as PageDto

        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug,
            title = dto.title,
            images = dto.images,
            itemType = ItemType.Page,
            source = dto.source,
            placeholderImage = R.drawable.placeholder_page
        )
    }
}
