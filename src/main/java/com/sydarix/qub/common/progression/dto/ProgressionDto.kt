/*
 * Progression content item with an empty-string parent alias and no downloadable sources.
 */
package com.sydarix.qub.common.progression.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.download.DownloadSource

@Keep
class ProgressionDto(
    override val typology: TypologyEnum = TypologyEnum.UNKNOWN
) : ContentDto() {

    override var parentAlias: String? = ""

    /**
     * A getter, not a stored field: every read yields null.
     */
    override val listOfDownloadable: List<DownloadSource>? get() = null
}
