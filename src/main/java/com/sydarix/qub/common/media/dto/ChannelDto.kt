/*
 * Models a channel entry that adds no fields of its own and offers no downloadable sources;
 * contentId alone decides equality and hashing.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.library.ContentDto

import app.download.DownloadSource

@Keep
data class ChannelDto(
    override val typology: TypologyEnum = TypologyEnum.CHANNEL
) : ContentDto() {

    override var parentAlias: String? = ""
    /**
     * super.fromMap runs on this instance before withBase(this) receives it, and the returned
     * ChannelDto starts from constructor defaults.
     */
    override fun fromMap(map: Map<Any, Any?>): ChannelDto {
        super.fromMap(map)
        return ChannelDto().withBase(this)
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is ChannelDto) return false
        return if (contentId != other.contentId) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
