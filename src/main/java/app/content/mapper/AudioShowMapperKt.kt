/*
 * Maps an AudioShowEntity to an AudioShowDto, passing the show's id as text to the seasons mapping
 * and wrapping any advertisement as a standalone content list.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioShowEntity
import com.sydarix.qub.common.media.dto.AudioShowDto

internal fun AudioShowEntity.toAudioShowDto(): AudioShowDto {
    val showId = this.id?.toString() ?: ""
    return AudioShowDto(
        seasons = knownEntities?.seasons?.toContentListDto(showId),
        advertisement = advertisement?.toContentListDto(),
    ).apply {
        this@toAudioShowDto.fillContentDto(this)
        description = this@toAudioShowDto.description
        mainImages = image?.toRatioImages()
    }
}
