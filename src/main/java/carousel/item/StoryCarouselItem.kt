package carousel.item

import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@x2.n_2
class StoryCarouselItem(val content: ContentDto) : CarouselItem, LibraryItemActions {

    override fun toCarouselData(): MultiContentData {
        // Unchecked cast: content that is not a StoryDto throws ClassCastException.
        val dto = content as StoryDto

        // Stories are keyed by pfuId, not id, and fill productId from idQobuz, which is empty when
        // absent. Preview video URLs stay null when a preview is missing.
        return MultiContentData(
            contentDto = content,
            id = dto.pfuId,
            productId = dto.idQobuz.orEmpty(),
            slug = dto.slug,
            title = dto.smallHeadline.orEmpty(),
            subtitle = dto.strapline.orEmpty(),
            metadata = dto.lastUpdateDate?.toString().orEmpty(),
            images = dto.mainPhotos,
            parentAlias = dto.parentAlias.orEmpty(),
            type = ItemType.Story,
            source = dto.source,
            exclusiveVideoHorizontal = dto.videoPreviewHorizontal?.url,
            exclusiveVideoVertical = dto.videoPreviewVertical?.url,
            placeholderDrawableId = R.drawable.placeholder_story
        )
    }

    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_story_to_library

    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_story_from_library
}
