/*
 * Maps external link entities to ExternalLinkPresentationDto, one at a time or as a list. A
 * missing url becomes an empty string, and applyCommonFields runs before mainImages is set from
 * the entity's image.
 */
package feed.mapper

import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

internal fun ExternalLinkEntity.toExternalLinkDto(extraData: ExtraData?): ExternalLinkPresentationDto? {
    val contentDto = ExternalLinkPresentationDto(
        url = this.url ?: ""
    )

    this.applyCommonFields(contentDto, extraData)
    contentDto.mainImages = this.image?.toMainImages()

    return contentDto
}

internal fun List<ExternalLinkEntity>.toExternalLinkDtos(extraData: ExtraData?): List<ExternalLinkPresentationDto> {
    val list = mutableListOf<ExternalLinkPresentationDto>()
    // Keeps the input order and drops any entity whose mapping yields null.
    for (externalLinkPresentationEntity in this) {
        val dto = externalLinkPresentationEntity.toExternalLinkDto(extraData)
        if (dto != null) {
            list.add(dto)
        }
    }

    return list
}
