package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

/** Prevedie [VideoStreamPresentationEntity] na [VideoStreamDto]. */
@Suppress("unused")
fun VideoStreamPresentationEntity.toVideoStreamDto(): VideoStreamDto =
    VideoStreamDto(
        channelName = channelSource,
        shortName = channelSource,
        showCaseImage = showCaseImage?.toRatioImages(),
    ).also { fillPresentationFields(it) }
