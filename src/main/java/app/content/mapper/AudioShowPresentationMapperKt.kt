/*
 * Builds an AudioShowDto with no constructor arguments and fills it from the presentation entity's
 * fields.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioShowPresentationEntity
import com.sydarix.qub.common.media.dto.AudioShowDto

fun AudioShowPresentationEntity.toAudioShowDto(): AudioShowDto {
    return AudioShowDto().apply {
        this@toAudioShowDto.fillPresentationFields(this)
    }
}
