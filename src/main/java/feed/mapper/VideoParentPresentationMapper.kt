/*
 * Maps parent and show presentation entities to the same VideoParentDto type. The constructor
 * fills only the showcase image, subtypology and external url, and apply fills the rest using the
 * given extra data.
 */
package feed.mapper

import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowPresentationEntity
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

internal fun VideoParentPresentationEntity.toVideoParentPresentationDto(extraData: ExtraData?): VideoParentDto {
    val contentDto = VideoParentDto(
        showCaseImage = this.showCaseImage?.toMainImages(),
        subTypology =  try {
            // An absent subtypology, or a name with no VideoParentSubTypologyEnum constant, makes
            // valueOf throw, and the result ends as UNKNOWN.
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) { null } ?: VideoParentSubTypologyEnum.UNKNOWN,
        externalUrl = this.externalUrl,
    )

    this.apply(contentDto, extraData)

    return contentDto
}

/**
 * Same mapping as above, for show presentation entities.
 */
internal fun VideoShowPresentationEntity.toVideoShowPresentationDto(extraData: ExtraData?): VideoParentDto {
    val contentDto = VideoParentDto(
        showCaseImage = this.showCaseImage?.toMainImages(),
        subTypology =  try {
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) { null } ?: VideoParentSubTypologyEnum.UNKNOWN,
        externalUrl = this.externalUrl
    )

    this.apply(contentDto, extraData)

    return contentDto
}
