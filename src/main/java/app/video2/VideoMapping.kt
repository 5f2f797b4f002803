/*
 * Converts a search Video into a VideoDto: channel and duration default to an empty string and 0L,
 * externalUrl passes through as is, and the shared text fields default to empty strings.
 */
package app.video2

import com.sydarix.pfu.search.model.Video
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoDto

/**
 * A null episodeNumber stays null; any other value is sent in its string form.
 */
fun Video.toVideoDto(): VideoDto =
    VideoDto(
        channel = channel ?: "",
        duration = duration ?: 0L,
        externalUrl = externalUrl,
        episodeNumber = episodeNumber?.toString()
    ).apply {
        id = this@toVideoDto.id ?: ""
        slug = this@toVideoDto.slug ?: ""
        label = this@toVideoDto.name ?: ""
        source = this@toVideoDto.source ?: ""
        // showName fills secondaryLabel, while name fills label.
        secondaryLabel = this@toVideoDto.showName ?: ""
        absoluteUrl = this@toVideoDto.absoluteUrl ?: ""
        permissionGroups = this@toVideoDto.permissionGroups ?: listOf()
        mainImages = this@toVideoDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
