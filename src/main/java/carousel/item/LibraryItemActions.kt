/*
 * Declares the resource ids that a library-capable carousel item supplies for its icon and
 * snackbar messages. Implementers must give the add and remove messages, while the other members
 * have defaults, with 0 meaning no valid resource id.
 */
package carousel.item

import com.sydarix.tvaplus.R
import androidx.annotation.StringRes as c1_2
import androidx.annotation.DrawableRes as v_2

interface LibraryItemActions {
    @get:v_2
    val libraryIcon: Int
        get() = R.drawable.ic_library
    @get:c1_2
    val downloadMessage: Int
        get() = 0
    @get:c1_2
    val addToLibraryMessage: Int
    @get:c1_2
    val removeFromLibraryMessage: Int
    @get:c1_2
    val guestRestrictionMessage: Int
        get() = R.string.guest_restriction_library_message

    @get:c1_2
    val addToQueueMessage: Int
        get() = 0

    @get:c1_2
    val removeFromDownloadsMessage: Int
        get() = 0
}
