package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.BaseEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PermissionDetails
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

/**
 * Copies what every content-delivery entity carries: its reference, source, dates, source
 * reference, interests, url, owner and permission (its groups, id, teaser mode and the lock texts
 * of each permission id). Dates are kept in their ISO form.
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
    contentDto.permissionGroups = permission?.groups.orEmpty()
    contentDto.permissionId = permission?.id
    contentDto.teaserMode = permission?.teaserMode ?: false
    contentDto.permissionInformationMap = permissionsInformation?.mapValues { (_, information) ->
        permissionDetailsByDevice(information.tvAndroid?.toPermissionDetailsDto(), information.mobileAndroid?.toPermissionDetailsDto())
    }
}

/** A permission's lock texts by device, as ContentDto.currentPermissionDetails looks them up: the Android TV's and mobile's. */
internal fun permissionDetailsByDevice(tv: PermissionDetailsDto?, mobile: PermissionDetailsDto?): Map<String, PermissionDetailsDto> =
    listOfNotNull(tv?.let { DeviceTypeEnum.TV.value to it }, mobile?.let { DeviceTypeEnum.MOBILE.value to it }).toMap()

private fun PermissionDetails.toPermissionDetailsDto() = PermissionDetailsDto(lockTitle, lockImage, lockMessage, unlockMessage,
    unlockLink, helpText, helpLink, helpMessage, userStatusText, userStatusMessageLink, userStatusMessage, multiDeviceWarningMessage)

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
