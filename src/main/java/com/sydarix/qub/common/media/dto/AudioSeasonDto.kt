/*
 * Models an audio season as a SeasonDto with a season number and episode lists, typed AUDIO_SEASON
 * by default, with an empty slug and no downloadable sources.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.content.model.SeasonDto
import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentListDto

@Keep
data class AudioSeasonDto(
    override val seasonNumber: Long? = null,
    override val episodesLists: List<ContentListDto>,
    override val typology: TypologyEnum = TypologyEnum.AUDIO_SEASON
) : SeasonDto(seasonNumber, episodesLists) {

    override var parentAlias: String? = ""

    override val contentSlug: String
        get() = ""

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Replaces the data-class equality so that contentId alone decides it; seasons with different
     * episodes but the same contentId are equal, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AudioSeasonDto) return false
        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

}
