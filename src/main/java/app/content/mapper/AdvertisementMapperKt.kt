/*
 * Turns a delivery-service Advertisement into an AdDto, with null mobile or tablet size lists
 * replaced by empty lists and its context passed on, and wraps that single ad in a standalone
 * ContentListDto.
 */
package app.content.mapper

import app.content.model.AdDto
import com.sydarix.pfu.content_delivery_service.v1.model.Advertisement
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

fun Advertisement.toAdvertisementConfig(): AdDto {
    val ad = AdDto(mobileSizes = mobileSizes ?: emptyList(), tabletSizes = tabletSizes ?: emptyList())
    ad.setAdContext(context)
    return ad
}
fun Advertisement.toContentListDto(): ContentListDto {
    return ContentListDto(listOf(toAdvertisementConfig()),
        contentListType = ContentListTypeEnum.STANDALONE,
        "",
        "",
        null,
        false,
        )
}
