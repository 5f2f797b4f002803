/*
 * This is the custom-page mapping for a presentation entity, with the same id default and nullable
 * URL, and shared fields set by fillPresentationFields.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.CustomPagePresentationEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPagePresentationEntity.toCustomPageDto(): CustomPageDto {
    return CustomPageDto(
        customId = customPageId ?: "",
        externalUrl = externalUrl
    ).also { fillPresentationFields(it) }
}
