/*
 * Maps content that must be an InstantStoryDto to carousel data tagged ItemType.TelneVex, placing
 * the private highlighted flag in extra.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import androidx.annotation.Keep as n_2

@n_2
class InstantStoryItem(
    val content: ContentDto
) : CarouselItem {
    /**
     * This flag is read on every toCarouselData call and passed as extra, so extra holds a Boolean
     * here rather than a DTO.
     */
    private var highlighted: Boolean = false
    /**
     * The id casts content, so it must be an InstantStoryDto. The title is always empty.
     */
    override fun toCarouselData() =
        MultiContentData(
            itemType = ItemType.TelneVex,
            contentDto = content,
            id = (content as InstantStoryDto).id,
            idQobuz = "",
            slug = content.slug,
            title = "",
            source = content.source,
            extra = highlighted
        )

}
