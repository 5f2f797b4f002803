package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioShowEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

internal fun AudioShowEntity.toTelraFenDto(): TelraFenDto {
    // A null id becomes "" and is still passed to the seasons list as the show id.
    val showId = this.id?.toString() ?: ""
    return TelraFenDto(
        seasons = knownEntities?.seasons?.toContentListDto(showId),
        advertisement = advertisement?.toContentListDto(),
    ).apply {
        this@toTelraFenDto.fillContentDto(this)
        description = this@toTelraFenDto.description
        mainImages = image?.toRatioImages()
    }
}
