/*
 * Holds one container of content items, itself a ContentDto, with layout flags such as lazy
 * loading, mosaic rows and presentation format. fromMap and toMap carry six of its fields through
 * a map, and each calls the ContentDto version first. equals and hashCode use only id and slug, so
 * they ignore the contents and the display settings. The single-argument copy swaps in new
 * contents and resets the two mutable display flags to false.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import app.content.model.ExtraData
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.MosaicRowsDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represents a content list that group contents (lazy-load possible)
 * @param contents Contents within the list
 * @param contentListType Represents type of container
 * @param alias Key identifying the list
 * @param isLazyLoad Whether the list is loaded lazily
 * @param parentAlias Contains parent alias if current list is subContentList
 */
@Keep
data class ContentListDto(
    val contents: List<ContentDto> = emptyList(),

    val contentListType: ContentListTypeEnum = ContentListTypeEnum.STANDARD,
    val alias: String = "",
    override var parentAlias: String? = "",
    override var extraData: ExtraData? = null,
    val isLazyLoad: Boolean = false,
    val isSeeMore: Boolean = false,
    val isProgress: Boolean = false,
    val mosaicRows: MosaicRowsDto? = null,
    val presentationFormatEnum: PresentationFormatEnum? = null,
    override val typology: TypologyEnum = TypologyEnum.UNKNOWN,
    val linkedContentDto: ContentDto? = null,
    val containerDescription: String? = "",
    val useBackground: Boolean = false,
    var useSmallTitle: Boolean = false,
    var showAllContent: Boolean = false,

) : ContentDto() {
    /**
     * A call that passes only contents resolves to this overload rather than to the generated
     * data-class copy.
     */
    fun copy(
        contents: List<ContentDto>
    ): ContentListDto {
        return ContentListDto(
            contents,
            contentListType,
            alias,
            parentAlias,
            extraData,
            isLazyLoad,
            isSeeMore,
            isProgress,
            mosaicRows,
            presentationFormatEnum,
            typology,
            linkedContentDto,
            useBackground = useBackground,
            useSmallTitle = false,
            showAllContent = false
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentListDto) return false
        if (id != other.id) return false
        if (slug != other.slug) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentListDto(contents=$contents, contentListType=$contentListType, alias=$alias, parentAlias=$parentAlias, extraData=$extraData, isLazyLoad=$isLazyLoad, isSeeMore=$isSeeMore, isProgress=$isProgress, mosaicRows=$mosaicRows, presentationFormatEnum=$presentationFormatEnum, typology=$typology, linkedContentDto=$linkedContentDto, containerDescription=$containerDescription, useBackground=$useBackground, useSmallTitle=$useSmallTitle, showAllContent=$showAllContent)"
    }

    override fun fromMap(map: Map<Any, Any?>): ContentListDto {
        super.fromMap(map)
        // The as? check only confirms that the value is a List, because element types are erased
        // and go unchecked. A missing key or a value that is not a list gives an empty list.
        val contentsList = map["contents"] as? List<ContentDto> ?: emptyList()
        // Matching is by exact name, so "MOSAIC" gives MOSAIC, while "mosaic" or a missing key
        // gives STANDARD.
        val contentListTypeEnum = ContentListTypeEnum.values()
            .firstOrNull { it.name == map["contentListType"]?.toString() }
            ?: ContentListTypeEnum.STANDARD
        val alias = map["alias"]?.toString() ?: ""
        // Only a real Boolean counts here, so the string "true" gives false.
        val isLazyLoad = map["isLazyLoad"] as? Boolean ?: false
        // Any value other than an already built MosaicRowsDto, such as a raw map, gives null.
        val mosaicRows = map["mosaicRows"] as? MosaicRowsDto
        // Matched by enum name or value with no fallback, so an absent or unrecognised value gives null.
        val presentationFormatEnum = PresentationFormatEnum.values()
            .firstOrNull { it.name == map["presentationFormatEnum"]?.toString() || it.value.toString() == map["presentationFormatEnum"]?.toString() }

        // Fields not read from the map, such as isSeeMore, take their constructor defaults.
        // withBase then receives this receiver, on which super.fromMap has already run.
        return ContentListDto(
            contents = contentsList,
            contentListType = contentListTypeEnum,
            alias = alias,
            isLazyLoad = isLazyLoad,
            mosaicRows = mosaicRows,
            presentationFormatEnum = presentationFormatEnum
        ).withBase(this) as ContentListDto
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["contents"] = contents
        // The enum itself is written here, and fromMap reads it back through toString, which gives
        // the enum's name.
        map["contentListType"] = contentListType
        map["alias"] = alias
        map["isLazyLoad"] = isLazyLoad
        map["mosaicRows"] = mosaicRows
        // The value is stored rather than the name, so _16X9 is written as "16x9" and fromMap
        // recovers it through its value match.
        map["presentationFormatEnum"] = presentationFormatEnum?.value
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Only direct children are checked, so a RadioBlockDto inside a nested list is not found.
     * Empty contents give false.
     */
    fun hasRadioBlock(): Boolean {
        return contents.any {
            it is RadioBlockDto
        }
    }
}
