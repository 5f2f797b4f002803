/*
 * Maps interests one to one into InterestDto in list order, with the id turned into text and null
 * fields into empty strings; an Interests object maps its primaries and secondaries separately.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.Interest
import com.sydarix.pfu.content_delivery_service.v1.model.Interests
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto

fun List<Interest>.toInterestDtos(): List<InterestDto> {
    return this.map {
        it.toInterestDto()
    }
}

fun Interests.toInterestsDto(): InterestsDto {
    return InterestsDto(primaries = primaries.toInterestDtos(), secondaries = secondaries.toInterestDtos())
}

fun Interest.toInterestDto(): InterestDto {
    return InterestDto(
        id = id?.toString() ?: "",
        name = name ?: "",
        externalId = code ?: "",
        slug =slug ?: ""
    )
}
