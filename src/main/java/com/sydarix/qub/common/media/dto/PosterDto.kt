/*
 * A ContentDto variant that adds a subtitle, a cta, a linked content object and a timestamp, with
 * identity based on contentId alone. Map conversion first delegates to the ContentDto base and
 * then handles its own four keys.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

import app.download.DownloadSource

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

@Keep
data class PosterDto constructor(
    val subTitle: String? = null,
    val cta: String? = null,
    val linkedContentDto: ContentDto? = null,
    val lastUpdateDate: Long? = null,
    override val typology: TypologyEnum = TypologyEnum.POSTER
) : ContentDto() {

    override var parentAlias: String? = ""

    /**
     * Replaces data-class equality: two posters match when their contentId is equal, whatever
     * their other fields, and hashCode uses the same value to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PosterDto) return false
        if (this.contentId != other.contentId) return false

        return true
    }

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.POSTER

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["subTitle"] = subTitle
        map["cta"] = cta
        map["lastUpdateDate"] = lastUpdateDate
        map["linkedContentDto"] = linkedContentDto
    }

    override fun fromMap(map: Map<Any, Any?>): PosterDto? {
        super.fromMap(map)
        val subTitle = map["subTitle"]?.toString() ?: ""
        val cta = map["cta"]?.toString() ?: ""
        // A missing value gives null, but a present non-numeric value makes toLong throw
        // NumberFormatException.
        val lastUpdateDate = map["lastUpdateDate"]?.toString()?.toLong()
        // toMap stores the linked object itself, so only a value that already is a ContentDto is
        // kept; anything else, such as a nested map, becomes null.
        val linkedContentDto = map["linkedContentDto"] as? ContentDto
        // subTitle and cta fall back to "" here, although the constructor defaults them to null,
        // and typology keeps its POSTER default.
        return PosterDto(subTitle, cta, linkedContentDto, lastUpdateDate).withBase(this) as PosterDto?
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null
}
