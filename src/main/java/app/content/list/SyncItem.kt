/*
 * Fixed text state giving only the animated sync drawable; textRes keeps its default.
 */
package app.content.list

import annotations.Keep2
import com.sydarix.tvaplus.R
import ui.binding2.TextState

@Keep2
object SyncItem: TextState(
    drawableRes = R.drawable.ic_sync_animated
)
