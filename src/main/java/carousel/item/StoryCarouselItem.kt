/*
 * Maps a story to carousel data and supplies the snackbar messages for adding it to or removing it
 * from the library. The text comes from the small headline and strapline and the images from the
 * main photos. Horizontal and vertical preview video URLs are passed only when those previews
 * exist.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class StoryCarouselItem(val content: ContentDto) : CarouselItem, LibraryItemActions {

    override fun toCarouselData(): MultiContentData {
        // Throws ClassCastException if the content is not a StoryDto.
        val dto = content as StoryDto

        // The id comes from pfuId rather than an id field. A null idQobuz, headline, strapline or
        // update date falls back to an empty string.
        return MultiContentData(
            contentDto = content,
            id = dto.pfuId,
            idQobuz = dto.idQobuz.orEmpty(),
            slug = dto.slug,
            title = dto.smallHeadline.orEmpty(),
            subTitle = dto.strapline.orEmpty(),
            thirdLine = dto.lastUpdateDate?.toString().orEmpty(),
            images = dto.mainPhotos,
            itemType = ItemType.Story,
            source = dto.source,
            videoPreviewHorizontal = dto.videoPreviewHorizontal?.url,
            videoPreviewVertical = dto.videoPreviewVertical?.url,
            placeholderImage = R.drawable.placeholder_story
        )
    }

    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_story_to_library

    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_story_from_library
}
