package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenPresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun TelraFenPresentationEntity.toTelraFenDto(): TelraFenDto {
    // The constructor uses only its defaults; every field comes from applyPresentation.
    return TelraFenDto().apply {
        this@toTelraFenDto.fillPresentationFields(this)
    }
}
