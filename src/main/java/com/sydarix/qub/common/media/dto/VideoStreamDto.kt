/*
 * Describes a video stream that is both a ContentDto and a PlayableMedia. Its constructor fields
 * carry channel, ad and schedule data. The optional start and end dates, label and images drive
 * the progress value and the direct-info check. Most PlayableMedia extras are fixed to null or
 * false.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content.model.getProgressPercent
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Each instance gets a fresh random uuid by default. subTypology defaults to the name of typology,
 * so with all defaults it is "VIDEO_STREAM".
 */
@Keep
data class VideoStreamDto(
    val channel: String?=null,
    val channelSource: String?=null,
    val referenceId: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0,
    override val streamable: Boolean = true,
    val channelLogoUrl: String?=null,
    val channelWhiteLogo: RatioImageDto? = null,
    val vamContext: Map<String,String> = emptyMap(),
    val daiAssetKey: String?=null,
    override val typology: TypologyEnum = TypologyEnum.VIDEO_STREAM,
    override val subTypology: String = typology.name,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var directImages: List<RatioImageDto>? = emptyList(),
    var directLabel: String? = null,
    val shouldShowAds: Boolean = false,
    val showCaseImages: List<RatioImageDto>? = emptyList()
) : ContentDto(), PlayableMedia {
    override var isHiddenForRecentlyPlayed: Boolean = false
    /**
     * These fixed values ignore instance state: a stream reports no context media type, no
     * recommendation type and no player notification support.
     */
    override val contextMediaType: MediaTypeEnum? get() = null
    override val recommendationType: RecommendationTypeEnum? get() = null
    override val isPlayerNotificationSupported: Boolean get() = false
    override var parentAlias: String? = ""


    /**
     * The value is recomputed on each read from the current clock time, so two reads can differ
     * while the stream runs. Start and end dates may be null and are passed to getProgressPercent
     * as they are.
     */
    val percentProgress: Int
        get() {
            val currentDate = Calendar.getInstance().time
            return getProgressPercent(startDate, endDate, currentDate)
        }

    /**
     * Returns the inherited id, so the value is declared non-null here even though the interface
     * allows null.
     */
    override val pfuId: String
        get() = id

    /**
     * Two streams are equal when contentId, both dates, directLabel, directImages and
     * showCaseImages all match, even if uuid, channel or duration differ. Any object that is not a
     * VideoStreamDto, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VideoStreamDto) {
            return false
        }
        if (this.contentId != (other as ContentDto).contentId) {
            return false
        }
        if (this.startDate != other.startDate) {
            return false
        }
        if (this.endDate != other.endDate) {
            return false
        }
        if (this.directLabel != other.directLabel) {
            return false
        }
        if (this.directImages != other.directImages) {
            return false
        }
        if (this.showCaseImages != other.showCaseImages) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result += (endDate?.hashCode() ?: 0)
        result += (directLabel?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result += (directLabel?.hashCode() ?: 0)
        result = 31 * result + (directLabel?.hashCode() ?: 0)
        result = 31 * result + (directImages?.hashCode() ?: 0)
        result = 31 * result + (showCaseImages?.hashCode() ?: 0)
        return result
    }

    /**
     * True only when start date, end date and label are all set; the images are not checked.
     */
    val isDirectInfoAvailable get() = endDate != null && startDate != null && directLabel != null

    /**
     * A stream has no copy, context or performer id and no downloadable sources. externalId comes
     * from ContentDto's own getter.
     */
    override val copyNewUuid: PlayableMedia? get() = null
    override val externalId: String? get() =   super<ContentDto>.externalId
    override val contextId: String? get() = null
    override val mediaPerformerId: String? get() = null
    override val listOfDownloadable: List<DownloadSource>? get() = null

    override fun canBePersisted() = false

    /**
     * Lists the constructor fields only; isHiddenForRecentlyPlayed, parentAlias and the inherited
     * ContentDto state are left out.
     */
    override fun toString(): String {
        return "VideoStreamDto(channel=$channel, channelSource=$channelSource, referenceId=$referenceId, uuid=$uuid, duration=$duration, streamable=$streamable, channelLogoUrl=$channelLogoUrl, channelWhiteLogo=$channelWhiteLogo, vamContext=$vamContext, daiAssetKey=$daiAssetKey, typology=$typology, subTypology=$subTypology, startDate=$startDate, endDate=$endDate, directImages=$directImages, directLabel=$directLabel, shouldShowAds=$shouldShowAds, showCaseImages=$showCaseImages)"
    }
}
