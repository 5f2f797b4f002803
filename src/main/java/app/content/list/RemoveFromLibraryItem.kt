/*
 * Fixed text state: the same library title as the add item, with a remove icon.
 */
package app.content.list

import annotations.Keep2
import com.sydarix.tvaplus.R
import ui.binding2.TextState

@Keep2
object RemoveFromLibraryItem: TextState(
    textRes = R.string.title_library,
    drawableRes = R.drawable.ic_remove_video_parent,
)
