package carousel.item

import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import x2.n_2

@n_2
class ExternalLinkItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // content must be an ExternalLinkPresentationDto or this cast throws.
        val item = content as ExternalLinkPresentationDto
        // payload holds the target url, not the DTO. The description becomes the subtitle, and
        // callToActionMessage is passed through unchanged.
        return MultiContentData(
            itemType = ItemType.ExternalLink,
            data = content,
            id = item.id,
            parentId = "",
            slug = item.slug,
            title = item.label,
            subtitle = item.description,
            callToActionMessage = item.callToActionMessage,
            images = item.images,
            payload = item.url,
            parentAlias = item.parentAlias,
            source = item.source,
            placeholderResId = R.drawable.placeholder_external_link
        )
    }

}
