/*
 * Maps an AudioEntity to an AudioDto, using empty text or zero duration where the entity's fields
 * are null, then copies shared content fields and description.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun AudioEntity.toAudioDto(): AudioDto {
    return AudioDto(
        subTypology = subTypology?.name ?: "",
        fileUrl = fileUrl ?: "",
        duration = durationMillis ?: 0,
        showName = knownEntities?.telraFen?.name ?: "",
    ).apply {
        fillContentDto(this)
        description = this@toAudioDto.description
        mainImages = image?.toRatioImages()
    }
}
