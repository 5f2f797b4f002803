/*
 * Maps content that must be an AudioStreamDto to carousel data, passing the same DTO both as
 * contentDto and as extra.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class AudioStreamItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // Any other ContentDto subtype makes this cast throw ClassCastException, so this class
        // must only wrap stream content.
        val item = content as AudioStreamDto
        return MultiContentData(
            itemType = ItemType.AudioStream,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.label,
            images = item.images,
            extra = item,
            source = item.source,
            placeholderImage = R.drawable.placeholder_podcast
        )
    }

}
