/*
 * Turns an external-link presentation entity into its presentation DTO, after checking its
 * typology.
 */
package app.content.mapper

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

/** Maps [ExternalLinkPresentationEntity] to [ExternalLinkPresentationDto]; other typologies give null. */
@Suppress("unused")
fun ExternalLinkPresentationEntity.toExternalLinkPresentationDto(): ExternalLinkPresentationDto? {
    if (typology != EntityTypology.EXTERNAL_LINK) return null
    // A null url becomes an empty string. The remaining common fields are set afterwards on the
    // new DTO by fillPresentationFields.
    return ExternalLinkPresentationDto(
        url = url ?: "",
    ).also { fillPresentationFields(it) }
}
