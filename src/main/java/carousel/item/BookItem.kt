/*
 * Maps content that must be a BookDto to carousel data that shows the title, the author as
 * subtitle and the price as the third line.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class BookItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException for other content. The price is passed through as it
        // is, with no formatting here.
        val item = (content as BookDto)
        return MultiContentData(
            itemType = ItemType.Book,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.title,
            subTitle = item.author,
            thirdLine = item.price,
            images = item.images,
            source = item.source,
            placeholderImage = R.drawable.placeholder_book
        )
    }

}
