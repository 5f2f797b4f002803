/*
 * Holds the fields one carousel tile needs, with an optional backing ContentDto. The computed
 * properties read from that ContentDto on every access and fall back to empty or default values
 * when it is absent.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.adapter

import androidx.annotation.Keep
import app.content.model.getImageUrl
import app.multicontent2.toMultiContentData
import app.multicontent3.toMultiContentData
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.navigation.ItemType
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
@Keep
data class MultiContentData(

    val contentDto: ContentDto? = null,

    var id: String,
    var idQobuz: String,
    var slug: String,

    var headerTitle: String? = null,
    var title: String,
    var subTitle: String? = null,
    var thirdLine: String? = null,
    var cta: String? = null,
    var images: List<RatioImageDto>? = emptyList(),
    var showcaseImages: List<RatioImageDto>? = emptyList(),
    var sourceContentId: String? = null,
    var extra: Any? = null,
    @DrawableRes val placeholderImage: Int = com.sydarix.tvaplus.R.drawable.construction_untracky_1200x,
    var progress: Double? = null,
    var itemType: ItemType? = null,
    var source: String? = null,
    var videoPreviewHorizontal: String? = null,
    var videoPreviewVertical: String? = null,
    var shouldDisplayVideoAd: Boolean? = false,
    var isGranted: Boolean = false,
    val parentalWarning: Boolean = false,
    val typologyOfAssociatedContentDto: TypologyEnum? = null,
    var addToPlaylistId: String? = null
) {

    /**
     * Returns an empty string rather than null when contentDto or its adUnit is missing.
     */
    val adUnit : String
        get() = contentDto?.adUnit ?: ""

    val displayableTag : String?
        get() = contentDto?.displayableTag

    /**
     * Builds the large-ratio image URL and appends a fixed size=500 query parameter, recomputed
     * each time it is read.
     */
    val imageUrlWithSize: String?
        get() = "${images.getImageUrl(AspectRatioIdentifier.LARGE)}?size=500"

    val permissionGroups: List<String>
        get() = contentDto?.permissionGroups ?: emptyList()

    /**
     * Takes only the first primary interest and converts it with this content's pfuId. The result
     * is null when contentDto, interests or primaries is null, or when the list is empty.
     */
    val primaryInterestMultiContentData: MultiContentData?
        get() = contentDto?.interests?.primaries?.getOrNull(0)?.toMultiContentData(contentDto.pfuId)

    val sourceReferenceMultiContentData: MultiContentData?
        get() = contentDto?.sourceReference?.toMultiContentData(contentDto.pfuId)

    /**
     * Defaults to UNKNOWN so callers always get a non-null typology.
     */
    val typology: TypologyEnum
        get() = contentDto?.typology ?: TypologyEnum.UNKNOWN

    /**
     * Is true only when showcaseImages is non-null and holds at least one image.
     */
    fun isShowCaseImageAvailable(): Boolean {
        return !showcaseImages.isNullOrEmpty()
    }
}
