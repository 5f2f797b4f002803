/*
 * Builds the toolbar entry that opens the more-menu; its command does nothing.
 */
package app.moremenu

import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.sydarix.tvaplus.R
import app.moremenu.command.NoOpCommand.noOp

internal fun createMoreMenuItem() =
    MoreMenuItem(R.drawable.ic_dots_vertical, R.string.more_menu, noOp())
