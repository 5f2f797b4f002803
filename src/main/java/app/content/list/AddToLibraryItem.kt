/*
 * Fixed text state pairing the library title string with the add-video-parent icon.
 */
package app.content.list

import annotations.Keep2
import com.sydarix.tvaplus.R
import ui.binding2.TextState

@Keep2
object AddToLibraryItem: TextState(
    textRes = R.string.title_library,
    drawableRes = R.drawable.ic_add_video_parent,
)
