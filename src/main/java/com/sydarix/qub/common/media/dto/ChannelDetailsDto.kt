/*
 * Describes a channel page: an optional video stream plus header and footer image URLs that
 * default to empty strings. Nothing can be downloaded from it.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class ChannelDetailsDto(
    val videoStream: VideoStreamDto?,
    val headerImageUrl: String = "",
    val footerImageUrl: String = "",
    override val typology: TypologyEnum = TypologyEnum.CHANNEL
) : ContentDto() {
    override var parentAlias: String? = ""

    /**
     * Channels with the same contentId are equal even when their stream or images differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ChannelDetailsDto) {
            return false
        }

        if (contentId != other.contentId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

   override val listOfDownloadable: List<DownloadSource>? get() = null
}
