package com.sydarix.qub.toolbox.moreMenu

import androidx.annotation.Keep
import annotations.ResId
import annotations.StringRes
import app.moremenu.command.CommandExecutor

@Keep
data class MoreMenuItem(
    @ResId val iconRes: Int,
    @StringRes val titleRes: Int,
    val command: CommandExecutor
)
