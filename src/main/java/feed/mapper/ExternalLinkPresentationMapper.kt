/*
 * Maps an external link presentation entity to ExternalLinkPresentationDto, carrying its url
 * (empty when missing) and call-to-action message before apply fills the rest.
 */
package feed.mapper

import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkPresentationEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto

internal fun ExternalLinkPresentationEntity.toExternalLinkPresentationDto(extraData: ExtraData?): ExternalLinkPresentationDto? {
    // Any typology other than EXTERNAL_LINK, including null, yields no DTO.
    if (this.typology != EntityTypology.EXTERNAL_LINK) {
        return null
    }

    val contentDto = ExternalLinkPresentationDto(
        url = this.url ?: "",
        callToActionMessage = this.callToActionMessage
    )

    this.apply(contentDto, extraData)

    return contentDto
}
