package carousel.item

import app.navigation3.toItemType
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.tvaplus.R

@x2.n_2
class ReferenceCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData {
        // Unchecked cast: content that is not a ReferenceDto throws ClassCastException.
        val dto = content as ReferenceDto

        // References show no title, and their item type comes from the typology rather than being
        // fixed.
        return MultiContentData(
            contentDto = content,
            id = dto.id,
            productId = "",
            slug = dto.slug,
            title = "",
            parentAlias = dto.parentAlias,
            type = dto.typology.toItemType(),
            placeholderDrawableId = R.drawable.placeholder_feed
        )
    }
}
