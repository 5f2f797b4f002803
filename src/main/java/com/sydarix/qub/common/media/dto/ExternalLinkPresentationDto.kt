/*
 * Models a link presentation holding a required url and an optional call-to-action message. It
 * overrides neither fromMap, toMap nor typology, and reports no downloads.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.library.ContentDto

import app.download.DownloadSource

@Keep
data class ExternalLinkPresentationDto(
        val url: String,
        val callToActionMessage: String? = null,
) : ContentDto() {

    override var parentAlias: String? = ""

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is ExternalLinkPresentationDto) return false
        return if (contentId != other.contentId) {
            false
        } else true
    }

    /**
     * Matches equals by hashing contentId alone.
     */
    override fun hashCode(): Int {
        return contentId.hashCode()
    }

}
