/*
 * Holds one more-menu entry: an icon resource id, a title string resource id and the command
 * executor attached to that entry.
 */
package com.sydarix.qub.toolbox.moreMenu

import androidx.annotation.Keep
import androidx.annotation.AnyRes as ResId
import androidx.annotation.StringRes
import app.moremenu.command.CommandExecutor

@Keep
data class MoreMenuItem(
    @ResId val iconRes: Int,
    @StringRes val titleRes: Int,
    val command: CommandExecutor
)
