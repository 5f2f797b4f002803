/*
 * Produces minimal carousel data for a reference: only id, slug and an empty title. The item type
 * comes from the reference's typology through toItemType, and the feed placeholder drawable is
 * used.
 */
package carousel.item

import app.navigation3.toItemType
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class ReferenceCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData {
        // Throws ClassCastException if the content is not a ReferenceDto.
        val dto = content as ReferenceDto

        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug,
            title = "",
            itemType = dto.typology.toItemType(),
            placeholderImage = R.drawable.placeholder_feed
        )
    }
}
