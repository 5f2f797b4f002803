/*
 * Maps one content item to a wide hero card state, choosing the fields by the content's concrete
 * type: poster, video, video parent or video stream. Any other type yields an empty card. The
 * image base URL and the hidden-source list are read once from configuration at construction and
 * shared by every call to buildSourceUrl. Each branch picks a 16:9 image, turns missing text into
 * empty strings, decides permission and asks the step factory for navigation data.
 * resolutionTimestamp is not used.
 */
package app.content.list

import annotations.Keep2
import app.cardstate.CardItemUiState
import app.carousel.HeroItemUiStateFactory
import app.carousel.buildSourceUrl
import app.carousel.isPosterAllowed
import app.config2.AppConfigSource
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.model.getImageUrl
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

@Keep2
class ContentItemMapper(
    configService: AppConfigSource,
    private val permissionService: PermissionGroupChecker,
    private val stepDataFactory: StepDataFactory,
) : HeroItemUiStateFactory {

    /**
     * Captured once when the mapper is built, so a later change to the access configuration does
     * not reach an existing mapper. It is the base URL for every source image.
     */
    private val imageBaseUrl: String = configService.accessConfig.baseUrl
    /**
     * Passed as hideSources to every buildSourceUrl call, and captured at construction like the
     * base URL.
     */
    private val excludedTags: List<String> = configService.appConfig.hideSources

    override fun createHeroItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long,
    ): CardItemUiState {
        return when {
            // For posters, the title fills both the title text and the live text. The subtitle is
            // blank, progress is fixed at 0, and shouldValidateDirect is false, while every other
            // type sets it to true.
            contentDto is PosterDto -> {
                val id = contentDto.contentId
                val primary = contentDto.title
                val secondary = contentDto.title
                // A null image list gives an empty image URL rather than null.
                val imageUrl = contentDto.images?.let {
                    getImageUrl(
                        images = it,
                        identifier = AspectRatioIdentifier.AR16x9
                    )
                } ?: ""
                val source = buildSourceUrl(
                    contentDto = contentDto,
                    hideSources = excludedTags,
                    sourceBaseUrl = imageBaseUrl
                )
                val cta = contentDto.displayableTag ?: ""
                // Posters go through isPosterAllowed, whereas the other branches check the
                // permission groups directly.
                val visibility = isPosterAllowed(contentDto, permissionService)
                // Posters navigate to their linked content. Without a link they get a default
                // ExternalStepData, so the card is still built.
                val stepData = contentDto.linkedContentDto?.let(stepDataFactory::forContent)
                    ?: ExternalStepData()

                CardItemUiState.CardHeroWideItemUiState(
                    itemId = id,
                    imageUrl = imageUrl,
                    sourceImageUrl = source,
                    titleText = primary,
                    subtitleText = "",
                    progress = 0,
                    hasPermission = visibility,
                    liveText = secondary,
                    isLive = false,
                    shouldValidateDirect = false,
                    tag = cta,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                )
            }

            // For videos, the secondary label becomes the subtitle and the title is repeated as
            // the live text.
            contentDto is VideoDto -> {
                val id = contentDto.contentId
                val primary = contentDto.title
                val secondary = contentDto.secondaryLabel
                val itemSubType = contentDto.title
                val imageUrl = contentDto.images?.let {
                    getImageUrl(
                        images = it,
                        identifier = AspectRatioIdentifier.AR16x9
                    )
                } ?: ""
                val source = buildSourceUrl(
                    contentDto = contentDto,
                    hideSources = excludedTags,
                    sourceBaseUrl = imageBaseUrl
                )
                // toInt truncates any fraction toward zero, so 42.9 becomes 42. A null progress
                // gives 0.
                val progress = contentDto.progress?.toInt() ?: 0
                val cta = contentDto.displayableTag ?: ""
                // The result becomes the card's hasPermission flag, from the video's own
                // permission groups.
                val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                val stepData = stepDataFactory.forContent(contentDto)

                CardItemUiState.CardHeroWideItemUiState(
                    itemId = id,
                    imageUrl = imageUrl,
                    sourceImageUrl = source,
                    titleText = primary,
                    subtitleText = secondary,
                    progress = progress,
                    hasPermission = visibility,
                    liveText = itemSubType,
                    isLive = false,
                    shouldValidateDirect = true,
                    tag = cta,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                )
            }

            // For video parents, the title and subtitle are blank, and the title appears only as
            // the live text.
            contentDto is VideoParentDto -> {
                val id = contentDto.contentId
                val itemSubType = contentDto.title
                // Show-case images win when the list is non-null and non-empty. Otherwise the
                // regular images are used. In both cases a null list gives an empty URL.
                val imageUrl = contentDto.showCaseImage.let {
                    if (!it.isNullOrEmpty()) {
                        contentDto.showCaseImage?.let { group ->
                            getImageUrl(
                                images = group,
                                identifier = AspectRatioIdentifier.AR16x9,
                            )
                        } ?: ""
                    } else {
                        contentDto.images?.let {
                            getImageUrl(
                                images = it,
                                identifier = AspectRatioIdentifier.AR16x9,
                            )
                        } ?: ""
                    }
                }

                val source = buildSourceUrl(
                    contentDto = contentDto,
                    hideSources = excludedTags,
                    sourceBaseUrl = imageBaseUrl
                )

                // Same truncation as for videos: a null progress gives 0, and a fraction is
                // dropped by toInt.
                val progress = contentDto.progress?.toInt() ?: 0
                val cta = contentDto.displayableTag ?: ""
                val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                val stepData = stepDataFactory.forContent(contentDto)

                CardItemUiState.CardHeroWideItemUiState(
                    itemId = id,
                    imageUrl = imageUrl,
                    sourceImageUrl = source,
                    titleText = "",
                    subtitleText = "",
                    progress = progress,
                    hasPermission = visibility,
                    liveText = itemSubType,
                    isLive = false,
                    shouldValidateDirect = true,
                    tag = cta,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                )
            }

            // For streams, the direct label feeds both the title and the live text. Both are blank
            // when the label is null.
            contentDto is VideoStreamDto -> {
                val id = contentDto.contentId
                val primary = contentDto.directLabel ?: ""
                val itemSubType = contentDto.directLabel ?: ""
                // Falls back to the regular images when the direct images give no URL
                val imageUrl =
                    (contentDto.directImages?.let {
                        getImageUrl(
                            images = it,
                            identifier = AspectRatioIdentifier.AR16x9
                        )
                    } ?: "").ifEmpty {
                        contentDto.images?.let {
                            getImageUrl(
                                images = it,
                                identifier = AspectRatioIdentifier.AR16x9
                            )
                        }
                            ?: contentDto.images?.firstOrNull()?.url
                            ?: ""
                    }

                val source = buildSourceUrl(
                    contentDto = contentDto,
                    hideSources = excludedTags,
                    sourceBaseUrl = imageBaseUrl
                )

                // percentProgress is passed as is, with no null default or toInt conversion,
                // unlike the other branches.
                val progress = contentDto.percentProgress
                val cta = contentDto.displayableTag ?: ""
                val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                val stepData = stepDataFactory.forContent(contentDto)

                CardItemUiState.CardHeroWideItemUiState(
                    itemId = id,
                    imageUrl = imageUrl,
                    sourceImageUrl = source,
                    titleText = primary,
                    subtitleText = "",
                    progress = progress,
                    hasPermission = visibility,
                    liveText = itemSubType,
                    isLive = false,
                    shouldValidateDirect = true,
                    tag = cta,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                )
            }

            else -> CardItemUiState.EmptyCardItemUiState
        }
    }
}
