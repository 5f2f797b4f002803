/*
 * Maps content that must be an ExternalLinkPresentationDto to carousel data. The label becomes the
 * title, the description the subtitle, the call-to-action message the cta, and the target url goes
 * in extra.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class ExternalLinkItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // A non-matching ContentDto makes this cast throw ClassCastException. The url goes only
        // into extra, not into id or slug.
        val item = content as ExternalLinkPresentationDto
        return MultiContentData(
            itemType = ItemType.ExternalLink,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.label,
            subTitle = item.description,
            cta = item.callToActionMessage,
            images = item.images,
            extra = item.url,
            source = item.source,
            placeholderImage = R.drawable.placeholder_external_link
        )
    }

}
