/*
 * Immutable entry holding a title, two color resource ids, an icon resource id and a
 * FamilyTypeEnum.
 */
package com.sydarix.qub.toolbox.navMoreMenu

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

@Keep
data class NavMoreItem(
    val title: String,
    val selectedColorResId: Int,
    val selectedTintColorResId: Int,
    val iconResId: Int,
    val familyTypeEnum: FamilyTypeEnum
)
