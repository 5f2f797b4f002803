package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryPresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto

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
        is StoryPresentationEntity -> entity.toStoryDto()
        is PresentationEntity -> entity.toPresentationDto()
        else -> entity.toReferenceDto()
    }
}
