/*
 * Models an audio show as a VideoContentDto that reports the PODCAST media type and no
 * downloadable sources, with equality and hashing based only on contentId. For map round-trips,
 * toMap adds seasons after the base entries. fromMap builds a fresh instance from the map and then
 * takes its base fields from the receiver through withBase.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content.model.VideoContentDto
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

@Keep
data class AudioShowDto(
    override val seasons: ContentListDto? = null,
    override val typology: TypologyEnum = TypologyEnum.AUDIO_SHOW,
    override val advertisement: ContentListDto? = null
) : VideoContentDto(seasons, advertisement = advertisement) {

    override val externalId: String?
        get() = super.externalId

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.PODCAST

    override var channelLogoUrl: String? = null
        private set

    override var parentalRating: String? = null
        private set

    override var parentAlias: String? = ""

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is AudioShowDto) return false
        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["seasons"] = seasons
    }

    override fun fromMap(map: Map<Any, Any?>): AudioShowDto {
        super.fromMap(map)

        // A missing key, or a value of another type, becomes null here because the safe casts
        // don't throw. Typology falls back to AUDIO_SHOW.
        val dto = AudioShowDto(
            seasons = map["seasons"] as? ContentListDto,
            advertisement = map["advertisement"] as? ContentListDto
        )

        // Base fields are taken from this instance
        return dto.withBase(this) as AudioShowDto
    }
}
