/*
 * Builds a VideoParentDto from a video show presentation entity. It translates the subtypology by
 * name, turns the showcase image into ratio images and copies the external URL. Common
 * presentation fields are applied last.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

/** Maps [VideoShowPresentationEntity] to [VideoParentDto]. */
@Suppress("unused")
fun VideoShowPresentationEntity.toVideoParentDto(): VideoParentDto =
    VideoParentDto(
        subTypology =
            (
                try {
                    // A null subTypology becomes an empty name, which matches no constant. valueOf
                    // then throws, and the result falls back to UNKNOWN.
                    VideoParentSubTypologyEnum.valueOf(subTypology?.name.orEmpty())
                } catch (e: IllegalArgumentException) {
                    null
                }
            )
                ?: VideoParentSubTypologyEnum.UNKNOWN,
        showCaseImage = showCaseImage?.toRatioImages(),
        externalUrl = externalUrl,
    ).also { dto -> fillPresentationFields(dto) }
