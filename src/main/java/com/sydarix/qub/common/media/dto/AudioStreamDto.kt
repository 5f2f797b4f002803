/*
 * Represents a live audio stream as playable content whose title, performer and artwork follow the
 * schedule entry airing now. Each read of those properties checks the system clock against the
 * schedules again. getNextRadioScheduleStartDelay looks ahead to the earliest entry that has not
 * yet started. Streams always report themselves as streamable, with nothing to download.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import java.util.UUID

@Keep
data class AudioStreamDto(
    val showName: String,
    val stationName: String,
    val broadcasterKey: String,
    val mount: String,
    val audioShowRadioSchedules: List<AudioShowRadioScheduleDto> = emptyList(),
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0L,
    override val streamable: Boolean = true,
    override val subTypology: String? = "",
    override val typology: TypologyEnum = TypologyEnum.AUDIO_STREAM
) : ContentDto(), PlayableMedia {

    /**
     * With no entry airing now, this falls back to the content's own mainImages.
     */
    override val mediaArtwork get() =
        currentRadioScheduleDto?.mainImages ?: mainImages

    override val mediaType get() = MediaTypeEnum.PODCAST_EPISODE

    override val isPlayerNotificationSupported: Boolean get() = true

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override val mediaTitle: String get() =
        currentRadioScheduleDto?.mediaTitle
            ?: title

    override val mediaSubTitle: String?
        get() = null

    override val mediaPerformerId: String?
        get() = null

    /**
     * While a show airs, its schedule title becomes mediaTitle, so the content title is moved
     * here; otherwise the performer is empty.
     */
    override val mediaPerformer: String get() =
        if (currentRadioScheduleDto != null) {
            title ?: ""
        } else ""

    override val externalId: String? get() = super<ContentDto>.externalId

    override val pfuId: String get() = super<ContentDto>.pfuId

    /**
     * Only contentId counts, so streams with different uuid or schedules are equal, matching
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AudioStreamDto) {
            return false
        }

        if (contentId != other.contentId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override var isHiddenForRecentlyPlayed: Boolean = false
    override val contextId: String?
        get() = null

    // Schedule entry airing at the current time, if any
    private val currentRadioScheduleDto: AudioShowRadioScheduleDto?
        get() = with(System.currentTimeMillis()) {
            // until excludes the end, so at 1000 an entry ending at 1000 does not match but one
            // starting at 1000 does; overlapping entries yield the first in list order.
            audioShowRadioSchedules.find { this in it.startDateInMillis until it.endDateInMillis }
        }

    /**
     * With now=100 and starts 50, 300 and 200, the filter keeps 300 and 200, sorting puts 200
     * first, and the result is 100. An entry starting exactly at now is skipped, and null means
     * none lies ahead.
     */
    fun getNextRadioScheduleStartDelay(now: Long): Long? =
        audioShowRadioSchedules
            .filter { now < it.startDateInMillis }
            .sortedWith(StartDateComparator())
            .firstOrNull()?.startDateInMillis
            ?.minus(now)

    override var parentAlias: String? = null
}
