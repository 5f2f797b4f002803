/*
 * Models a contest entry carrying a strap line and an external URL. fromMap and toMap add these
 * two keys around the parent's map conversion, and equality rests on contentId alone.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.library.ContentDto

import app.download.DownloadSource

@Keep
data class ContestDto(
    val strapLine: String? = null,
    val externalUrl: String? = null,
    override val typology: TypologyEnum = TypologyEnum.CONTEST
) : ContentDto() {

    override var parentAlias: String? = ""

    override fun fromMap(map: Map<Any, Any?>): ContestDto {
        super.fromMap(map)
        // Each key is read with ?.toString(), so a missing key or a null value stays null, while
        // any other value becomes its string form.
        return ContestDto(
            strapLine = map["strapLine"]?.toString(),
            externalUrl = map["externalUrl"]?.toString()
        ).withBase(this)
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["strapLine"] = strapLine
        map["externalUrl"] = externalUrl
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override val externalId: String
        get() = id

    override fun equals(other: Any?): Boolean {
        if (other !is ContestDto) return false
        return if (contentId != other.contentId) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
