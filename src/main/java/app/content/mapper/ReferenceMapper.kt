/*
 * Copies a reference's id, secondary id, slug and typology onto a content DTO, using empty strings
 * and UNKNOWN as defaults. toReferenceDto applies this copy to a new ReferenceDto.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

fun ReferenceEntity.fillContentDto(contentDto: ContentDto) {
    contentDto.id = id?.toString() ?: ""
    contentDto.secondaryId = secondaryId ?: ""
    contentDto.slug = slug ?: ""
    contentDto.setTypology(typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN)
}

fun ReferenceEntity.toReferenceDto(): ReferenceDto {
    return ReferenceDto().also { fillContentDto(it) }
}
