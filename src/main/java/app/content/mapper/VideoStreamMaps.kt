package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.VideoStreamDto

/** Maps [VideoStreamPresentationEntity] to [VideoStreamDto]. */
@Suppress("unused")
fun VideoStreamPresentationEntity.toVideoStreamDto(): VideoStreamDto =
    VideoStreamDto(
        channel = channelSource,
        channelSource = channelSource,
        showCaseImages = showCaseImage?.toRatioImages(),
    ).also { fillPresentationFields(it) }
