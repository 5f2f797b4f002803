/*
 * Maps a source reference to its DTO with empty strings for missing fields, and uses FEED rather
 * than UNKNOWN when the typology is missing.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.SourceReference
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum

fun SourceReference.toSourceReferenceDto(): SourceReferenceDto? {
    return SourceReferenceDto(
        id = id?.toString() ?: "",
        name = name ?: "",
        code = code ?: "",
        typology = typology?.toTypologyEnum() ?: TypologyEnum.FEED,
        slug = slug ?: ""
    )
}
