/*
 * Maps content that must be a ChannelDto to carousel data with its title, images and the channel
 * placeholder drawable, leaving subtitle and third line unset.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class ChannelItem(
    val content: ContentDto
) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException for any ContentDto that is not a ChannelDto.
        val item = (content as ChannelDto)
        return MultiContentData(
            itemType = ItemType.Channel,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.title,
            images = item.images,
            source = item.source,
            placeholderImage = R.drawable.placeholder_channel
        )
    }

}
