package feed.mapper

import app.content.mapper.toTypologyEnum
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Maps a mobile-service (v2) entity to its DTO by its type, as app.content.mapper.ContentMapper
 * does for the CDS ones: feeds, pages and video parents through their mappers, a container as a
 * list of its entities, named after it, any other entity as a plain reference (id, secondary id, slug and
 * typology; missing id "", missing typology UNKNOWN).
 */
fun ReferenceEntity.toReferenceEntityDto(): ContentDto = when (this) {
    is FeedEntity -> toFeedDto()
    is PageEntity -> toPageDto()
    is VideoParentPresentationEntity -> toVideoParentPresentationDto(null)
    is ContainerEntity -> ContentListDto(associatedEntities.orEmpty().map { it.toReferenceEntityDto() }).also {
        it.id = id?.toString() ?: ""
        it.slug = slug ?: ""
        it.label = name ?: ""
    }
    else -> ReferenceDto().also {
        it.id = id?.toString() ?: ""
        it.secondaryId = secondaryId ?: ""
        it.slug = slug
        it.setTypology(typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN)
    }
}
