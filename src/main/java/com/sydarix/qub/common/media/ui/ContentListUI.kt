/*
 * Pairs a ContentListDto with display settings, an optional background color and a mutable
 * full-screen flag. The two copy overloads return a new instance that swaps only the list data and
 * carries both settings over unchanged.
 */
package com.sydarix.qub.common.media.ui

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

@Keep
data class ContentListUI(
    val data: ContentListDto,
    val backgroundColor: Int?,
    var isFullScreenCard: Boolean = false
) {
    /**
     * The new contents are passed to the data's own copy, so the other list fields come from that
     * copy.
     */
    fun copy(contents: List<ContentDto>): ContentListUI {
        return ContentListUI(
            data = this.data.copy(contents),
            backgroundColor = this.backgroundColor,
            isFullScreenCard = this.isFullScreenCard
        )
    }

    /**
     * The given DTO replaces the data outright.
     */
    fun copy(contentListDto: ContentListDto): ContentListUI {
        return ContentListUI(
            data = contentListDto,
            backgroundColor = this.backgroundColor,
            isFullScreenCard = this.isFullScreenCard
        )
    }
}
