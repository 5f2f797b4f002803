/*
 * Provides stateless top-level helpers for the carousel factories, covering list-type predicates,
 * URL builders and visibility rules. The visibility helpers share one rule: a story or custom page
 * is hidden only when its DisableTeaserFeature check is off and the user lacks the content's
 * permission groups. isPosterAllowed and isPosterHidden split poster checks by linked content
 * type. Permission-gated content goes to the first, and stories and custom pages go to the second.
 */
package app.carousel

import app.content.model.AdDto
import app.feature.DisableTeaserFeature
import app.permission.PermissionGroupChecker
import app.util3.buildSvgUrl
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import features.FeatureChecker
import java.util.Locale

/**
 * Returns a ReferenceDto with only its typology set, leaving every other field at its default.
 */
fun createReferenceDto(typologyEnum: TypologyEnum): ReferenceDto {
    val referenceDto = ReferenceDto()
    referenceDto.setTypology(typologyEnum)
    return referenceDto
}

/**
 * A blank adUnit yields an empty string. Otherwise the url_sub_path entry from adContext is
 * appended directly with no separator, and a missing context or key leaves adUnit alone.
 */
fun buildAdUrl(adDto: AdDto): String {
    return if (adDto.adUnit.isBlank()) {
        ""
    } else {
        val adUnit = adDto.adUnit
        val adContext = adDto.adContext
        val path = adContext?.get("url_sub_path") ?: ""
        adUnit + path
    }
}

/**
 * Returns an empty string when the source is in hideSources or equals the page source from
 * extraData. The hide-list match ignores case, but the page-source match is exact, so sources
 * differing only in case still get an icon URL.
 */
fun buildSourceUrl(
    contentDto: ContentDto,
    hideSources: List<String>,
    sourceBaseUrl: String,
    sourceImageFormat: SourceImageFormat = SourceImageFormat.CIRCLE
): String = contentDto.source.let { source ->
    val pageSource = contentDto.extraData?.pageSource
    // Both sides are lowercased with the same locale, so case-insensitive matching is consistent.
    val hidden = hideSources.map { it.lowercase(Locale.CANADA_FRENCH) }
    val isSourceHidden = hidden.contains(source.lowercase(Locale.CANADA_FRENCH))

    when {
        isSourceHidden || source == pageSource -> ""
        else -> buildSvgUrl(baseUrl = sourceBaseUrl, identifier = source, format = sourceImageFormat)
    }
}

fun isHero(contentListTypeEnum: ContentListTypeEnum) = contentListTypeEnum == ContentListTypeEnum.HERO

fun isLink(contentListTypeEnum: ContentListTypeEnum) = contentListTypeEnum == ContentListTypeEnum.LINK

/**
 * Treats DYNAMIC_LIST the same as LIST.
 */
fun isList(contentListTypeEnum: ContentListTypeEnum) =
    contentListTypeEnum == ContentListTypeEnum.LIST || contentListTypeEnum == ContentListTypeEnum.DYNAMIC_LIST

fun isSeeMore(contentListDto: ContentListDto) = contentListDto.isSeeMore

fun isMosaic(contentListTypeEnum: ContentListTypeEnum) = contentListTypeEnum == ContentListTypeEnum.MOSAIC

fun isMultiColumn(contentListTypeEnum: ContentListTypeEnum) =
    contentListTypeEnum == ContentListTypeEnum.MULTI_COLUMN

fun isMultiFormat(presentationFormatEnum: PresentationFormatEnum) =
    presentationFormatEnum == PresentationFormatEnum.MULTI

fun isStandard(contentListTypeEnum: ContentListTypeEnum) =
    contentListTypeEnum == ContentListTypeEnum.STANDARD

/**
 * If the feature check returns true, the result is false whatever the permissions. Otherwise the
 * result is true only when the permission check fails.
 */
fun shouldHideCustomPage(
    customPageDto: CustomPageDto,
    permissionService: PermissionGroupChecker,
    featureFlagService: FeatureChecker
): Boolean {
    return !featureFlagService.isFeatureEnabled(
        DisableTeaserFeature(
            TypologyEnum.CUSTOM_PAGE
        )
    ) && !permissionService.hasPermissionGroups(customPageDto.permissionGroups)
}

/**
 * Stories, custom pages and posters without linked content pass with no permission check, because
 * their visibility is decided by isPosterHidden. Any other linked content needs its permission
 * groups.
 */
fun isPosterAllowed(posterDto: PosterDto, permissionService: PermissionGroupChecker): Boolean {
    when (val linkedContent = posterDto.linkedContentDto) {
        is StoryDto, is CustomPageDto -> {
            return true
        }

        null -> {
            return true
        }

        else -> {
            return permissionService.hasPermissionGroups(linkedContent.permissionGroups)
        }
    }
}

/**
 * Only story or custom-page links can hide a poster. Any other link, or none, returns false.
 */
fun isPosterHidden(
    posterDto: PosterDto,
    permissionService: PermissionGroupChecker,
    featureFlagService: FeatureChecker
): Boolean {
    return when (val contentDto = posterDto.linkedContentDto) {
        is StoryDto -> {
            isStoryHidden(contentDto, permissionService, featureFlagService)
        }

        is CustomPageDto -> {
            shouldHideCustomPage(contentDto, permissionService, featureFlagService)
        }

        else -> {
            false
        }
    }
}

/**
 * Applies the same rule as shouldHideCustomPage, keyed to the STORY typology.
 */
fun isStoryHidden(
    storyDto: StoryDto,
    permissionService: PermissionGroupChecker,
    featureFlagService: FeatureChecker
): Boolean {
    return !featureFlagService.isFeatureEnabled(
        DisableTeaserFeature(
            TypologyEnum.STORY
        )
    ) && !permissionService.hasPermissionGroups(storyDto.permissionGroups)
}
