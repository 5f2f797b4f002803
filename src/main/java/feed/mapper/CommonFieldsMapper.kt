package feed.mapper

import app.content.mapper.permissionDetailsByDevice
import app.content.mapper.toTypologyEnum
import app.content.model.AdDto
import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.Advertisement
import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.CastDetails
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.Image
import com.sydarix.pfu.mobile.service.v2.model.PermissionDetails
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

/** The reference fields every v2 entity carries, as FeedExtraMapper fills a feed, and the page data it is shown with. */
private fun ReferenceEntity.applyReference(contentDto: ContentDto, extraData: ExtraData?) {
    contentDto.id = id?.toString() ?: ""
    contentDto.secondaryId = secondaryId ?: ""
    contentDto.slug = slug ?: ""
    contentDto.setTypology(typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN)
    contentDto.extraData = extraData
}

/** The permission the entity asks of its viewer: its groups, id and teaser mode, and the lock texts of each permission id. */
private fun BaseEntity.applyPermission(contentDto: ContentDto) {
    contentDto.permissionGroups = permission?.groups.orEmpty()
    contentDto.permissionId = permission?.id
    contentDto.teaserMode = permission?.teaserMode ?: false
    contentDto.permissionInformationMap = permissionsInformation?.mapValues { (_, information) ->
        permissionDetailsByDevice(information.tvAndroid?.toPermissionDetailsDto(), information.mobileAndroid?.toPermissionDetailsDto())
    }
}

private fun PermissionDetails.toPermissionDetailsDto() = PermissionDetailsDto(lockTitle, lockImage, lockMessage, unlockMessage,
    unlockLink, helpText, helpLink, helpMessage, userStatusText, userStatusMessageLink, userStatusMessage, multiDeviceWarningMessage)

/** A full entity: its reference, its permission, its name as label, its next-page link and its own lists. */
internal fun Entity.applyCommonFields(contentDto: ContentDto, extraData: ExtraData?) {
    applyReference(contentDto, extraData)
    applyPermission(contentDto)
    contentDto.label = name ?: ""
    contentDto.next = next
    contentDto.associatedEntities = associatedEntities.orEmpty().toReferenceDtos(extraData)
}

/** A presentation: its reference and permission, then the labels, description and images it shows. */
internal fun PresentationEntity.apply(contentDto: ContentDto, extraData: ExtraData?) {
    applyReference(contentDto, extraData)
    applyPermission(contentDto)
    contentDto.label = label ?: ""
    contentDto.secondaryLabel = secondaryLabel ?: ""
    contentDto.tertiaryLabel = tertiaryLabel ?: ""
    contentDto.secondarySlug = secondarySlug
    contentDto.description = description ?: ""
    contentDto.displayableTag = displayableTag
    contentDto.mainImages = mainImage?.toMainImages()
    contentDto.subImages = subImage?.toMainImages()
}

internal fun Image.toMainImages(): List<RatioImageDto> = ImageMapper.map(this)

internal fun Image.toRatioImageDto(): RatioImageDto? = toMainImages().firstOrNull()

internal fun CastDetails.toCastDetailsDto(): CastDetailsDto = CastDetailsDto(director, castMembers)

/** The entity's ad as a one-item STANDALONE list, as the CDS mapper's Advertisement.toContentListDto. */
internal fun Advertisement.toAdvertisementListDto(): ContentListDto =
    ContentListDto(listOf(AdDto(mobileSizes.orEmpty(), tabletSizes.orEmpty()).also { it.setAdContext(context) }), ContentListTypeEnum.STANDALONE)
