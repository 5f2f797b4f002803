package feed.mapper

import app.content.mapper.toTypologyEnum
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Maps a mobile-service (v2) page to PageDto, as app.content.mapper does for the CDS page: the
 * header title, the subtype name, then id, secondary id, slug and typology (missing id "",
 * missing typology UNKNOWN), with the name as label, the description, the next-page link and its
 * containers as its lists.
 */
fun PageEntity.toPageDto(): PageDto {
    return PageDto(
        headerTitle = headerTitle,
        subType = subTypology?.name ?: "",
    ).apply {
        id = this@toPageDto.id?.toString() ?: ""
        secondaryId = this@toPageDto.secondaryId ?: ""
        slug = this@toPageDto.slug ?: ""
        setTypology(this@toPageDto.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN)
        label = name ?: ""
        description = this@toPageDto.description ?: ""
        next = this@toPageDto.next
        associatedEntities = this@toPageDto.associatedEntities.orEmpty().map { it.toReferenceEntityDto() }.filterIsInstance<ContentListDto>()
    }
}
