/*
 * Turns full video entities (single videos, parents and shows, seasons and streams) into media
 * DTOs. Each mapper builds its DTO through the constructor, swapping missing strings for empty
 * text and a missing duration for zero, then runs applyCommonFields, and last sets the properties
 * that must hold the entity's own values. A video nests its show or parent DTO and its next video,
 * while parents and shows pass their id string down to the season and related-content lists.
 */
package feed.mapper

import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

internal fun VideoEntity.toContentDto(extraData: ExtraData): ContentDto {

    // Show data wins over parent data: the parent mapping runs only when videoShow is null.
    // vamContext entries with null values are dropped.
    val contentDto = VideoDto(
        episodeNumber = this.episodeNumber,
        duration = this.durationMillis ?: 0,
        channel = this.channel?.name ?: "",
        parentalRating = this.parentalRating,
        videoParentDto = videoShow?.toVideoShowDto(extraData) ?: videoParent?.toVideoParentDto(extraData),
        referenceId = this.referenceId ?: "",
        subTypologyEnum = try {
            // valueOf matches the exact constant name, so a null subtypology (looked up as an
            // empty name) or one with no matching VideoSubTypologyEnum constant throws
            // IllegalArgumentException, which the catch turns into null and the elvis into
            // UNKNOWN.
            VideoSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) { null } ?: VideoSubTypologyEnum.UNKNOWN,
        nextVideo = this.nextVideo?.toVideoPresentationDto(extraData),
        channelLogoUrl = this.channel?.logo?.url ?: "",
        vamContext = this.vamContext?.filterValues { it != null } ?: emptyMap(),
        genre = this.genre,
        externalUrl = this.externalUrl,
        shouldShowAds = this.advertisement != null
    )

    // Runs before the assignments below, so description and mainImages end up holding the long
    // description and thumbnail whatever this call sets.
    this.applyCommonFields(contentDto, extraData)
    contentDto.description = this.longDescription
    contentDto.mainImages = this.thumbnailImage?.toMainImages()

    if (advertisement != null) {
        // The advertisement list is appended to the associated entities present after
        // applyCommonFields, matching shouldShowAds, which is true exactly when an advertisement
        // exists.
        contentDto.associatedEntities = contentDto.associatedEntities + advertisement.toAdvertisementListDto()
    }

    return contentDto
}

internal fun VideoParentEntity.toVideoParentDto(extraData: ExtraData): VideoParentDto {
    // A null id becomes an empty string before it is handed to both list mappings as their id
    // argument.
    val id = this.id?.toString() ?: ""
    val contentDto = VideoParentDto(
        channel = this.channel?.name,
        genres = this.genres?.toList(),
        castDetailsDto = this.cast?.toCastDetailsDto(),
        parentalRating = this.parentalRating,
        seasons = this.seasons?.toContentListDto(id, extraData),
        channelLogoUrl = this.channel?.logo?.url ?: "",
        duration = this.durationMillis,
        releaseYear = this.releaseYear,
        showCaseImage = this.showCaseImage?.toMainImages(),
        relatedContents = this.relatedVideos?.toContentListDto(id, extraData),
        advertisement = advertisement?.toAdvertisementListDto(),
        subTypology = try {
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) { null } ?: VideoParentSubTypologyEnum.UNKNOWN,
        mainVideo = this.mainVideo?.toVideoPresentationDto(extraData),
        externalUrl = this.externalUrl,
    )

    this.applyCommonFields(contentDto, extraData)
    contentDto.mainImages = this.image?.toMainImages()
    contentDto.description = this.description

    return contentDto
}

/**
 * Reads the same fields in the same way as toVideoParentDto, but from a VideoShowEntity, producing
 * the same VideoParentDto shape.
 */
internal fun VideoShowEntity.toVideoShowDto(extraData: ExtraData): VideoParentDto {
    val id = this.id?.toString() ?: ""
    val contentDto = VideoParentDto(
        channel = this.channel?.name,
        genres = this.genres?.toList(),
        castDetailsDto = this.cast?.toCastDetailsDto(),
        parentalRating = this.parentalRating,
        seasons = this.seasons?.toContentListDto(id, extraData),
        channelLogoUrl = this.channel?.logo?.url ?: "",
        duration = this.durationMillis,
        releaseYear = this.releaseYear,
        showCaseImage = this.showCaseImage?.toMainImages(),
        relatedContents = this.relatedVideos?.toContentListDto(id, extraData),
        advertisement = advertisement?.toAdvertisementListDto(),
        subTypology = try {
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) { null } ?: VideoParentSubTypologyEnum.UNKNOWN,
        mainVideo = this.mainVideo?.toVideoPresentationDto(extraData),
        externalUrl = this.externalUrl,
    )

    this.applyCommonFields(contentDto, extraData)
    contentDto.mainImages = this.image?.toMainImages()
    contentDto.description = this.description

    return contentDto
}

internal fun VideoSeasonEntity.toVideoSeasonDto(extraData: ExtraData): VideoSeasonDto {
    // A missing relatedVideos or missing associatedEntities inside it leaves the season with an
    // empty video list instead of null.
    val contentDto = VideoSeasonDto(
        seasonNumber = this.seasonNumber,
        contentDtoList = this.relatedVideos?.associatedEntities?.toReferenceDtos(extraData = extraData) ?: emptyList()
    )

    this.applyCommonFields(contentDto, extraData)

    return contentDto
}

internal fun VideoStreamEntity.toVideoStreamDto(extraData: ExtraData): VideoStreamDto {
    // Unlike toContentDto, vamContext keeps null-valued entries; only a missing map is replaced by
    // an empty one.
    val contentDto = VideoStreamDto(
        channel = this.channel?.name ?: "",
        channelSource = this.channel?.source ?: "",
        referenceId = this.referenceId ?: "",
        channelLogoUrl = this.channel?.logo?.url ?: "",
        vamContext = this.vamContext ?: emptyMap(),
        daiAssetKey = this.daiAssetKey,
        channelWhiteLogo = this.channel?.whiteLogo?.toRatioImageDto(),
        shouldShowAds = this.advertisement != null
    )

    this.applyCommonFields(contentDto, extraData)
    contentDto.mainImages = this.image?.toMainImages()

    // Same rule as for single videos: ads are flagged and appended only when the entity carries an
    // advertisement.
    if (advertisement != null) {
        contentDto.associatedEntities = contentDto.associatedEntities + advertisement.toAdvertisementListDto()
    }

    return contentDto
}
