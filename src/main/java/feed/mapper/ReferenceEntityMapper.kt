package feed.mapper

import app.content.mapper.toTypologyEnum
import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkEntity
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Maps a mobile-service (v2) entity to its DTO by its type, as app.content.mapper.ContentMapper
 * does for the CDS ones: feeds, pages, videos, shows and other video parents, seasons, video
 * streams, external links and the video, video parent, show and external link presentations through their mappers
 * (an entity's page data is its slug), a channel as its details with its containers as its lists, a
 * container as a list of its entities, any other entity (and a link that is not an external link) as
 * a plain reference (id, secondary id, slug and typology; missing id "", missing typology UNKNOWN).
 */
fun ReferenceEntity.toReferenceEntityDto(): ContentDto = when (this) {
    is FeedEntity -> toFeedDto()
    is PageEntity -> toPageDto()
    is VideoParentPresentationEntity -> toVideoParentPresentationDto(null)
    is VideoShowPresentationEntity -> toVideoShowPresentationDto(null)
    is VideoPresentationEntity -> toVideoPresentationDto(null) ?: toPlainReferenceDto()
    is ExternalLinkPresentationEntity -> toExternalLinkPresentationDto(null) ?: toPlainReferenceDto()
    is ContainerEntity -> toContentListDto("", null)
    is ChannelEntity -> ChannelDetailsDto(videoStream = null).also { applyCommonFields(it, null) }
    is VideoEntity -> toContentDto(ExtraData(pageSlug = slug))
    is VideoShowEntity -> toVideoShowDto(ExtraData(pageSlug = slug))
    is VideoParentEntity -> toVideoParentDto(ExtraData(pageSlug = slug))
    is VideoSeasonEntity -> toVideoSeasonDto(ExtraData(pageSlug = slug))
    is VideoStreamEntity -> toVideoStreamDto(ExtraData(pageSlug = slug))
    is ExternalLinkEntity -> toExternalLinkDto(ExtraData(pageSlug = slug)) ?: toPlainReferenceDto()
    else -> toPlainReferenceDto()
}

private fun ReferenceEntity.toPlainReferenceDto() = ReferenceDto().also {
    it.id = id?.toString() ?: ""
    it.secondaryId = secondaryId ?: ""
    it.slug = slug ?: ""
    it.setTypology(typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN)
}

/**
 * A container as the list of its entities, named after it, of its typology (missing: UNKNOWN), lazy when it is fetched lazily
 * and linked to its linked content;
 * parentAlias is the id of the show that holds it (its seasons, its related videos).
 */
internal fun ContainerEntity.toContentListDto(parentAlias: String?, extraData: ExtraData?): ContentListDto =
    ContentListDto(associatedEntities.orEmpty().map { it.toReferenceEntityDto() }, parentAlias = parentAlias, extraData = extraData,
        typology = typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN, isLazyLoad = lazyFetch ?: false,
        linkedContentDto = linkedContentEntity?.toReferenceEntityDto()).also {
        it.id = id?.toString() ?: ""
        it.slug = slug ?: ""
        it.label = name ?: ""
    }

/** The lists among the entities (a season's episode lists), each with the page data. */
internal fun List<ReferenceEntity>.toReferenceDtos(extraData: ExtraData?): List<ContentListDto> =
    filterIsInstance<ContainerEntity>().map { it.toContentListDto("", extraData) }
