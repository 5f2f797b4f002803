/*
 * Maps a search VideoShow to a VideoParentDto. Missing text fields and permission groups become
 * empty values, while mainImages stays null when there is no image.
 */
package app.video2

import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoShow.toVideoParentDto(): VideoParentDto {
    val result = VideoParentDto(
        channel = this.channel ?: "",
        subTypology = try {
            // An unrecognized subtypology name maps to UNKNOWN instead of failing; valueOf matches
            // the exact constant name, so a difference in case also falls back.
            VideoParentSubTypologyEnum.valueOf(this.subTypology)
        } catch (e: IllegalArgumentException) {
            VideoParentSubTypologyEnum.UNKNOWN
        },
        externalUrl = this.externalUrl,
    )
    result.apply {
        id = this@toVideoParentDto.id ?: ""
        slug = this@toVideoParentDto.slug ?: ""
        label = this@toVideoParentDto.name ?: ""
        source = this@toVideoParentDto.source ?: ""
        // secondaryLabel repeats the name, so it always equals label.
        secondaryLabel = this@toVideoParentDto.name ?: ""
        absoluteUrl = this@toVideoParentDto.absoluteUrl ?: ""
        permissionGroups = this@toVideoParentDto.permissionGroups ?: listOf()

        // Wraps the single image URL as one entry with the ORIGINAL ratio.
        mainImages = this@toVideoParentDto.image?.let {
            listOf(
                RatioImageDto(
                    url = it,
                    identifier = AspectRatioIdentifier.ORIGINAL
                )
            )
        }
    }
    return result
}
