/*
 * Maps content that must be a LinkPresentationDto to carousel data keyed by linkName, with no
 * images or subtitle. It forwards the associated content DTO in extra together with that DTO's
 * typology.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class LinkItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException for other content. A null linkName gives an empty id,
        // and a null associatedContentDto leaves both extra and typologyOfAssociatedContentDto
        // null.
        val item = content as LinkPresentationDto
        return MultiContentData(
            itemType = ItemType.Link,
            contentDto = content,
            id = item.linkName.orEmpty(),
            idQobuz = "",
            slug = item.slug,
            title = item.label,
            subTitle = "",
            images = emptyList<RatioImageDto>(),
            placeholderImage = R.drawable.placeholder_link,
            extra = item.associatedContentDto,
            typologyOfAssociatedContentDto = item.associatedContentDto?.typology
        )
    }

}
