/*
 * Converts a video stream into carousel data with id, slug, title, images and source. The item is
 * tagged as a stream and uses the video placeholder drawable.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class StreamCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData? {
        // Content that is not a VideoStreamDto throws ClassCastException here; otherwise data is
        // always returned.
        val dto = content as VideoStreamDto

        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug,
            title = dto.title,
            images = dto.images,
            itemType = ItemType.Stream,
            source = dto.source,
            placeholderImage = R.drawable.placeholder_video
        )
    }
}
