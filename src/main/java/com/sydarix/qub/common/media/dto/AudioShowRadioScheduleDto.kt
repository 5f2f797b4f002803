/*
 * One radio schedule slot of an audio show, usable by the player as PlayableMedia. Start and end
 * times are in milliseconds and default to 0. Each new instance gets a fresh random uuid unless
 * one is passed. For the player, the title comes from the inherited title, the artwork comes from
 * mainImages, the performer is empty, and there is no subtitle, context id or download list.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import java.util.UUID

@Keep
data class AudioShowRadioScheduleDto(
    val startDateInMillis: Long = 0,
    val endDateInMillis: Long = 0,
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0,
    override val streamable: Boolean = true,
    override val subTypology: String? = "",
    override val typology: TypologyEnum = TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE
) : ContentDto(), PlayableMedia {

    override var parentAlias: String? = null

    override val mediaTitle: String
        get() = title

    override val mediaSubTitle: String?
        get() = null

    override val mediaArtwork: List<RatioImageDto>?
        get() = mainImages

    override val mediaPerformer: String
        get() = ""

    override val mediaPerformerId: String?
        get() = null

    /**
     * Reports UNKNOWN, unlike AudioShowDto, which reports PODCAST.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.UNKNOWN

    override val pfuId: String
        get() = super.pfuId

    override val externalId: String?
        get() = super.externalId

    override val contextId: String?
        get() = null

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override var isHiddenForRecentlyPlayed: Boolean = false

    override val isPlayerNotificationSupported: Boolean
        get() = true

    /**
     * Equality uses contentId only. Two schedule slots with the same contentId but different start
     * or end times or uuid compare equal and collapse in sets or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AudioShowRadioScheduleDto) return false
        if (this.contentId != other.contentId) return false
        return true
    }

    /**
     * Hashes contentId alone to match equals, so slots that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
