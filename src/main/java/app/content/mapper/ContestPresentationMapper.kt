/*
 * This is the contest mapping for a presentation entity, whose shared fields come from
 * fillPresentationFields instead of fillEntityFields.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.ContestPresentationEntity
import com.sydarix.qub.common.media.dto.ContestDto

fun ContestPresentationEntity.toContestDto(): ContestDto {
    return ContestDto(
        strapLine = strapline ?: "",
        externalUrl = externalUrl ?: ""
    ).also { fillPresentationFields(it) }
}
