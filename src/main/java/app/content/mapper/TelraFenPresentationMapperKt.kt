package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioShowPresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun AudioShowPresentationEntity.toTelraFenDto(): TelraFenDto {
    // The constructor uses only its defaults; every field comes from applyPresentation.
    return TelraFenDto().apply {
        this@toTelraFenDto.fillPresentationFields(this)
    }
}
