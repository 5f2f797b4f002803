package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioShowPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Maps a content-delivery presentation to the DTO of its kind; a kind with no mapper of its own
 * becomes a reference carrying the presentation fields, so it still leads to its content.
 */
fun PresentationEntity.toPresentationDto(): ContentDto? = when (this) {
    is AudioPresentationEntity -> toAudioDto()
    is ContestPresentationEntity -> toContestDto()
    is CustomPagePresentationEntity -> toCustomPageDto()
    is ExternalLinkPresentationEntity -> toExternalLinkPresentationDto()
    is FeedPresentationEntity -> toFeedPresentationDto()
    is AudioShowPresentationEntity -> toAudioShowDto()
    is VideoShowPresentationEntity -> toVideoParentDto()
    is VideoStreamPresentationEntity -> toVideoStreamDto()
    else -> ReferenceDto().also { fillPresentationFields(it) }
}
