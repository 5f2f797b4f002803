/*
 * Maps a video parent, including its showcase images, to carousel data and picks library snackbar
 * messages by its sub-typology. Movies, documentaries, shows and performances each get their own
 * add and remove message. Any other sub-typology, or a null one, falls back to a generic content
 * message.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum.DOCUMENTARY
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum.MOVIE
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum.PERFORMANCE
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum.SHOW
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class VideoParentCarouselItem(val content: ContentDto) : CarouselItem, LibraryItemActions {

    override fun toCarouselData(): MultiContentData {
        // Throws ClassCastException if the content is not a VideoParentDto, while the library
        // message getters below use a safe cast instead.
        val dto = content as VideoParentDto

        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug,
            title = dto.title,
            subTitle = dto.secondaryLabel,
            images = dto.images,
            showcaseImages = dto.showCaseImage,
            itemType = ItemType.VideoParent,
            source = dto.source,
            placeholderImage = R.drawable.placeholder_video
        )
    }

    override val addToLibraryMessage: Int
        get() = when ((content as? VideoParentDto)?.subTypology) {
            MOVIE -> R.string.snackbar_success_add_movie_to_library
            DOCUMENTARY -> R.string.snackbar_success_add_documentary_to_library
            SHOW -> R.string.snackbar_success_add_show_to_library
            PERFORMANCE -> R.string.snackbar_success_add_performance_to_library
            else -> R.string.snackbar_success_add_content_from_library
        }

    override val removeFromLibraryMessage: Int
        get() = when ((content as? VideoParentDto)?.subTypology) {
            MOVIE -> R.string.snackbar_success_remove_movie_from_library
            DOCUMENTARY -> R.string.snackbar_success_remove_documentary_from_library
            SHOW -> R.string.snackbar_success_remove_show_from_library
            PERFORMANCE -> R.string.snackbar_success_remove_performance_from_library
            else -> R.string.snackbar_success_remove_content_from_library
        }

    // Video parents use no resource (0) for these labels.
    val addToLibraryLabel: Int
        get() = 0

    val removeFromLibraryLabel: Int
        get() = 0

    /**
     * Like the two labels above, this is declared without override, so it belongs to this class
     * alone.
     */
    val libraryActionDescription: Int
        get() = 0
}
