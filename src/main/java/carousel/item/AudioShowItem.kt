/*
 * Maps content that must be an AudioShowDto to carousel data tagged ItemType.TelraFen and gives
 * the add and remove snackbar strings that LibraryItemActions requires. Every other member falls
 * back to the interface defaults, so the download, queue and removal-from-downloads messages are 0
 * and the icon is the library drawable.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class AudioShowItem(
    val content: ContentDto
) : CarouselItem, LibraryItemActions {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException when content is not an AudioShowDto.
        val item = (content as AudioShowDto)
        return MultiContentData(
            itemType = ItemType.TelraFen,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.label,
            images = item.images,
            source = item.source,
            placeholderImage = R.drawable.placeholder_podcast
        )
    }

    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_audio_show_to_library
    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_audio_show_to_library
}
