/*
 * Builds ExternalLinkPresentationDto values from ExternalLinkEntity, singly or for a whole list,
 * setting the url, the shared entity fields and ratio images from the optional image.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

@Suppress("unused")
fun ExternalLinkEntity.toExternalLinkDto(): ExternalLinkPresentationDto? =
    ExternalLinkPresentationDto(
        url = url ?: "",
    )
        .also { this.fillEntityFields(it) }
        .also { it.mainImages = image?.toRatioImages() }

/**
 * Any element whose mapping gives null is dropped, so the result can be shorter than the input.
 */
@Suppress("unused")
fun List<ExternalLinkEntity>.toExternalLinkDtos(): List<ExternalLinkPresentationDto> =
    mapNotNull { it.toExternalLinkDto() }
