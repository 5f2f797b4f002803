/*
 * Builds a ContestDto from a contest entity, using empty strings for a missing strapline or URL,
 * then fillEntityFields sets the shared fields.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.ContestEntity
import com.sydarix.qub.common.media.dto.ContestDto

fun ContestEntity.toContestDto(): ContestDto {
    return ContestDto(
        strapLine = strapline ?: "",
        externalUrl = externalUrl ?: ""
    ).also {
        fillEntityFields(it)
    }
}
