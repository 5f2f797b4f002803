/*
 * Converts progression response bodies into presentation DTOs, mapping the current entity and its
 * nested video.
 */
package app.progression

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.VideoPresentationEntity
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

fun CurrentEntityBody.toCurrentEntityDto() =
    CurrentEntityDto(
        TypologyEnum.UNKNOWN,
    ).apply {
        label = this@toCurrentEntityDto.label.orEmpty()
        video = this@toCurrentEntityDto.video.toVideoDto()
        progress = this@toCurrentEntityDto.progress
    }

fun VideoPresentationEntity.toVideoDto(): VideoDto =
    VideoDto(
        episodeNumber?.toString(),
        seasonNumber?.toString(),
        duration = durationMillis?.toLong(),
        streamable = false,
    ).apply {
        slug = this@toVideoDto.slug.orEmpty()
    }
