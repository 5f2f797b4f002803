package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.BaseEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Copies what every content-delivery entity carries: its reference, source, dates, source
 * reference, interests, url and owner. Dates are kept in their ISO form.
 */
fun BaseEntity.fillEntityFields(contentDto: ContentDto) {
    fillContentDto(contentDto)
    contentDto.source = source ?: ""
    contentDto.activationDate = activationDate?.toString()
    contentDto.expirationDate = expirationDate?.toString()
    contentDto.sourceReference = sourceReference?.toSourceReferenceDto()
    contentDto.interests = interests?.toInterestsDto()
    contentDto.absoluteUrl = absoluteUrl
    contentDto.owner = owner?.toContentOwnerEnum()
}

/**
 * The entity fields, then the labels, description and images a presentation shows.
 */
fun PresentationEntity.fillPresentationFields(contentDto: ContentDto) {
    fillEntityFields(contentDto)
    contentDto.label = label ?: ""
    contentDto.secondaryLabel = secondaryLabel ?: ""
    contentDto.tertiaryLabel = tertiaryLabel ?: ""
    contentDto.secondarySlug = secondarySlug
    contentDto.description = description ?: ""
    contentDto.displayableTag = displayableTag
    contentDto.mainImages = mainImage?.toRatioImages()
    contentDto.subImages = subImage?.toRatioImages()
}
