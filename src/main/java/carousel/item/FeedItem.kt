/*
 * Maps content that must be a FeedDto to carousel data and overrides four LibraryItemActions
 * members. These are feed-specific add and remove snackbar strings, plus the source icon and the
 * source guest-restriction message in place of the library defaults.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class FeedItem(
    val content: ContentDto
) : CarouselItem, LibraryItemActions {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException for any other ContentDto subtype.
        val item = (content as FeedDto)
        return MultiContentData(
            itemType = ItemType.Feed,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug,
            title = item.title,
            images = item.images,
            source = item.source,
            placeholderImage = R.drawable.placeholder_feed
        )
    }

    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_feed_to_library
    /**
     * Replaces the interface default, guest_restriction_library_message, with the source variant.
     */
    override val guestRestrictionMessage: Int
        get() = R.string.guest_restriction_source_message
    override val libraryIcon: Int
        get() = R.drawable.ic_source
    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_feed_to_library
}
