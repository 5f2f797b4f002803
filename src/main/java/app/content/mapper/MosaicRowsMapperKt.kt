/*
 * Copies the mosaic row values for XS, S and L screens into a MosaicRowsDto.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.MosaicRows
import com.sydarix.qub.common.media.dto.MosaicRowsDto

fun MosaicRows.toMosaicRowsDto(): MosaicRowsDto {
    return MosaicRowsDto(
        screenSizeXS = mosaicRowsXS,
        screenSizeS = mosaicRowsS,
        screenSizeL = mosaicRowsL
    )
}
