/*
 * Builds a CustomPageDto with an empty-string default for a missing page id, keeps the external
 * URL nullable, and lets fillEntityFields complete it.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.CustomPageEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPageEntity.toCustomPageDto(): CustomPageDto {
    return CustomPageDto(
        customId = customPageId ?: "",
        externalUrl = externalUrl
    ).also { fillEntityFields(it) }
}
