package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

fun AudioStreamEntity.toAudioStreamDto(): AudioStreamDto {
    // id is passed as empty, and the mount value becomes the stream URL.
    return AudioStreamDto(
        id = "",
        title = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        streamUrl = mount ?: "",
    ).apply {
        this@toAudioStreamDto.fillContentDto(this)
        mainImages = image?.toRatioImages()
    }
}
