package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioSeasonEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContainerEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioShowEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Maps a content-delivery entity to its DTO by its type: each entity and presentation with a
 * mapper of its own goes through it, the other presentations through toPresentationDto and any
 * other entity becomes a plain reference.
 */
object ContentMapper {
    fun toContentDto(entity: ReferenceEntity): ContentDto? = when (entity) {
        is FeedEntity -> entity.toFeedDto()
        is PageEntity -> entity.toPageDto()
        is ExternalLinkEntity -> entity.toExternalLinkDto()
        is CustomPageEntity -> entity.toCustomPageDto()
        is ContestEntity -> entity.toContestDto()
        is AudioStreamEntity -> entity.toAudioStreamDto()
        is AudioEntity -> entity.toAudioDto()
        is AudioSeasonEntity -> entity.toAudioSeasonDto()
        is AudioShowEntity -> entity.toAudioShowDto()
        is StoryEntity -> entity.toStoryDto()
        is ContainerEntity -> entity.toContentListDto()
        is StoryPresentationEntity -> entity.toStoryDto()
        is PresentationEntity -> entity.toPresentationDto()
        else -> entity.toReferenceDto()
    }
}

/**
 * A list's entities through toContentDto, those that map to nothing left out; each keeps the alias
 * of the list that holds it.
 */
fun List<ReferenceEntity>.toContentDtos(parentAlias: String?): List<ContentDto> =
    mapNotNull { entity -> ContentMapper.toContentDto(entity)?.also { it.parentAlias = parentAlias } }

/**
 * The lists among the entities (a season's episode lists), each through toContentListDto.
 */
fun List<ReferenceEntity>.toReferenceDtos(): List<ContentListDto> =
    filterIsInstance<ContainerEntity>().map { it.toContentListDto() }
