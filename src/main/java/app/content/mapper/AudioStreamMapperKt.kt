package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

fun AudioStreamEntity.toAudioStreamDto(): AudioStreamDto {
    // The show name is passed as empty; the mount is the stream's mount point.
    return AudioStreamDto(
        showName = "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: "",
    ).apply {
        this@toAudioStreamDto.fillContentDto(this)
        mainImages = image?.toRatioImages()
    }
}
