/*
 * Models a feed with header data, a sub-typology, regional and sticky-content flags and a source
 * name. fromMap lets the parent read its keys into this instance, then builds a new FeedDto from
 * the feed keys and passes this to withBase. toMap writes the parent keys first, then the feed
 * keys. The source name also serves as sourceCode, and equality uses contentId only.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

import app.download.DownloadSource

@Keep
data class FeedDto (
    override val typology : TypologyEnum = TypologyEnum.FEED,
    override val followable: Boolean = true,
    val header: HeaderDto? = null,
    val headerTitle: String? = null,
    val subTypologyEnum: FeedSubTypologyEnum = FeedSubTypologyEnum.SOURCE,
    val isRegionalized: Boolean = false,
    val feedSource: String? = null,
    val hasStickyContent: Boolean? = false,
) : ContentDto() {

    override var parentAlias: String? = ""
    override fun fromMap(map: Map<Any, Any?>): FeedDto {
        super.fromMap(map)
        return FeedDto(
                headerTitle = map["headerTitle"] as? String,
                subTypologyEnum = try {
                    // valueOf needs an exact, case-sensitive constant name: "PERSONALIZED" maps to
                    // PERSONALIZED, while "personalized" or a missing key (stringified as "null")
                    // throws and falls back to SOURCE.
                    FeedSubTypologyEnum.valueOf(
                            map["subTypologyEnum"].toString()
                    )
                } catch (e: IllegalArgumentException) {
                    FeedSubTypologyEnum.SOURCE
                },
                isRegionalized = map["isRegionalized"] as? Boolean ?: false,
                feedSource = map["feedSource"] as? String,
                hasStickyContent = map["hasStickyContent"] as? Boolean ?: false
        ).withBase(this)
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["header"] = header
        map["headerTitle"] = headerTitle
        // Writing value, which equals the constant name, lets fromMap's valueOf read it back.
        map["subTypologyEnum"] = subTypologyEnum.value
        map["isRegionalized"] = isRegionalized
        map["feedSource"] = feedSource
        map["hasStickyContent"] = hasStickyContent
    }

    override val sourceCode: String?
        get() = feedSource

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.FEED

    override fun equals(other: Any?): Boolean {
        if (other !is FeedDto) return false
        return if (contentId != other.contentId) false else true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

}
