/*
 * Maps audio presentation entities to AudioDto, one per entity in list order; the show name comes
 * from secondaryLabel, and null fields become empty text or zero duration.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioPresentationEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun AudioPresentationEntity.toAudioDto(): AudioDto {
    return AudioDto(
        subTypology = subTypology?.name ?: "",
        fileUrl = fileUrl ?: "",
        duration = durationMillis ?: 0,
        showName = secondaryLabel ?: "",
    ).apply {
        this@toAudioDto.fillPresentationFields(this)
    }
}

fun List<AudioPresentationEntity>.toAudioDtos(): List<AudioDto> {
    return this.map { it.toAudioDto() }
}
