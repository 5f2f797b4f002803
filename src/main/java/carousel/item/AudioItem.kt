/*
 * Maps content that must be an AudioDto to carousel data whose third line joins the date as
 * formatted by formatGmtDate with the elapsed duration. It also supplies the snackbar strings
 * LibraryItemActions asks for after library, queue, download and download-removal actions, while
 * libraryIcon and guestRestrictionMessage keep the interface defaults.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.formatGmtDate
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import app.time.TimeFormatter
import androidx.annotation.Keep as n_2

@n_2
class AudioItem(
    val content: ContentDto
) : CarouselItem, LibraryItemActions {
    override fun toCarouselData(): MultiContentData {
        // Any other ContentDto subtype makes this cast throw ClassCastException.
        val item = (content as AudioDto)
        val dateTime = formatGmtDate(item.date)
        // A null duration is formatted as 0 rather than dropped, so the third line always has the
        // "date - duration" shape with both parts present.
        val duration = TimeFormatter.formatElapsed(item.duration ?: 0)
        return MultiContentData(
            itemType = ItemType.Audio,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.label,
            subTitle = item.showName,
            thirdLine = "$dateTime - $duration",
            images = item.images,
            extra = item,
            source = item.source,
            placeholderImage = R.drawable.placeholder_podcast
        )
    }

    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_audio_from_library
    override val addToQueueMessage: Int
        get() = R.string.audio_added_to_queue
    override val downloadMessage: Int
        get() = R.string.snackbar_success_audio_successfully_downloaded
    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_audio_to_library
    override val removeFromDownloadsMessage: Int
        get() = R.string.delete_audio_from_downloads_snackbar_message
}
