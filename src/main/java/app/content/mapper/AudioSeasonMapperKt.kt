/*
 * Maps an AudioSeasonEntity to an AudioSeasonDto; the season number is copied as is, and with no
 * associated entities the episode list is empty.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioSeasonEntity
import com.sydarix.qub.common.media.dto.AudioSeasonDto

fun AudioSeasonEntity.toAudioSeasonDto(): AudioSeasonDto {
    return AudioSeasonDto(
        seasonNumber = seasonNumber,
        episodesLists = associatedEntities?.toReferenceDtos() ?: emptyList()
    ).apply {
        this@toAudioSeasonDto.fillContentDto(this)
        description = this@toAudioSeasonDto.description
    }
}
