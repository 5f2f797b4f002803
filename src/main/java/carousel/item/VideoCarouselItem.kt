/*
 * Maps a video episode to carousel data, with its formatted elapsed duration as the third line and
 * its progress value passed through. It also gives the snackbar messages for library add and
 * remove.
 */
package carousel.item

import app.time.TimeFormatter
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class VideoCarouselItem(val content: ContentDto) : CarouselItem, LibraryItemActions {

    override fun toCarouselData(): MultiContentData? {
        // A safe cast: content that is not a VideoDto yields null instead of throwing, so callers
        // get no carousel data for it.
        val dto = content as? VideoDto ?: return null

        // A missing slug, title or secondary label becomes an empty string, and the item type is
        // always Episode.
        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug.orEmpty(),
            title = dto.title.orEmpty(),
            subTitle = dto.secondaryLabel.orEmpty(),
            thirdLine = TimeFormatter.formatElapsed(dto.durationMillis),
            images=dto.images,
            itemType = ItemType.Episode,
            source = dto.source,
            placeholderImage = R.drawable.placeholder_video,
            progress = dto.progress,
        )
    }

    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_video_to_library
    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_video_from_library
}
