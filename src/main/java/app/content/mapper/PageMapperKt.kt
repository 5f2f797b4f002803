/*
 * Maps a PageEntity to a PageDto, keeping headerTitle as is and using an empty subtype when
 * subTypology is null.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.qub.common.media.dto.PageDto

fun PageEntity.toPageDto(): PageDto {
    return PageDto(
        header = header?.toHeaderDto(),
        headerTitle = headerTitle,
        subType = subTypology?.name ?: "",
    ).apply {
        fillContentDto(this)
    }
}
