/*
 * Maps a video presentation entity to a VideoDto, with duration defaulting to 0 and subtypology
 * falling back to UNKNOWN. Description and progress are set after apply, with a missing progress
 * becoming 0.0.
 */
package feed.mapper

import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

internal fun VideoPresentationEntity.toVideoPresentationDto(extraData: ExtraData?): VideoDto? {
    // The episode number is stored as text, and parentalRating is always empty here.
    val contentDto = VideoDto(
        duration = this.durationMillis ?: 0,
        subTypologyEnum = try {
            VideoSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) { null } ?: VideoSubTypologyEnum.UNKNOWN,
        url =  this.url,
        externalUrl = this.externalUrl,
        episodeNumber = this.episodeNumber?.toString(),
        parentalRating = "",
    )

    this.apply(contentDto, extraData)
    contentDto.description = this.description
    contentDto.progress = this.progress ?: 0.0

    return contentDto
}
