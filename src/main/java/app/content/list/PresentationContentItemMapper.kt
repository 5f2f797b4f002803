/*
 * Maps one content item to a mosaic card state, choosing by the content's concrete type and, for
 * video parents, by presentation format. Posters, videos, streams and video parents in any format
 * other than 2x3 become one-cards that share the video placeholder and tag colours. A video parent
 * in the 2x3 format becomes a 2x3 card with a 2:3 image. Any other type yields an empty card. The
 * image base URL and hidden sources are read from configuration once at construction and used for
 * every source URL. The resolution timestamp is copied into each one-card, and viewUiState is
 * never read.
 */
package app.content.list

import annotations.Keep2
import app.cardstate.CardItemUiState
import app.cardstate.ContentSize
import app.carousel.MosaicItemUiStateFactory
import app.carousel.buildSourceUrl
import app.carousel.isPosterAllowed
import app.config2.AppConfigSource
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.model.getImageUrl
import app.permission.PermissionGroupChecker
import app.time.TimeFormatter
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.formatDateRange
import com.sydarix.tvaplus.R

@Keep2
class PresentationContentItemMapper(
    configService: AppConfigSource,
    private val permissionService: PermissionGroupChecker,
    private val stepDataFactory: StepDataFactory,
) : MosaicItemUiStateFactory {

    /**
     * Captured at construction, so later configuration changes do not reach this mapper. It is the
     * base URL for every buildSourceUrl call below.
     */
    private val imageBaseUrl: String = configService.accessConfig.baseUrl
    /**
     * The hidden-source list handed to buildSourceUrl, also captured once.
     */
    private val excludedTags: List<String> = configService.appConfig.hideSources

    override fun createMosaicItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long,
        viewUiState: ContentSize?,
    ): CardItemUiState {
        return when {
            // Poster cards carry no text: all three info lines are blank. The image uses the
            // original aspect ratio, and a null image list gives an empty URL.
            contentDto is PosterDto -> {
                val id = contentDto.contentId
                val primary = ""
                val secondary = ""
                val header = ""
                val imageUrl = contentDto.images?.let {
                    getImageUrl(
                        images = it,
                        identifier = AspectRatioIdentifier.ORIGINAL,
                    )
                } ?: ""

                val source = buildSourceUrl(contentDto, excludedTags, imageBaseUrl)

                // toInt truncates a fractional progress toward zero, so 42.9 becomes 42. A null
                // progress gives 0.
                val progress = contentDto.progress?.toInt() ?: 0
                val cta = contentDto.displayableTag ?: ""
                // Posters go through isPosterAllowed. Every other branch checks the content's
                // permission groups directly.
                val visibility = isPosterAllowed(contentDto, permissionService)
                // Posters navigate to their linked content. With no link, a default
                // ExternalStepData keeps the card buildable.
                val stepData = contentDto.linkedContentDto?.let(stepDataFactory::forContent)
                    ?: ExternalStepData()

                CardItemUiState.CardOneItemUiState(
                    itemId = id,
                    primaryInfo = primary,
                    secondaryInfo = secondary,
                    tertiaryInfo = header,
                    imageUrl = imageUrl,
                    placeholderImage = R.drawable.placeholder_video,
                    tag = cta,
                    tagButtonBackgroundColor = R.color.by_content_video_background_color,
                    tagTextColor = R.color.by_content_video_text_color,
                    hasPermission = visibility,
                    progress = progress,
                    sourceImageUrl = source,
                    isLink = false,
                    isVideo = false,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                    timestamp = resolutionTimestamp,
                )
            }

            // For videos, the title and secondary label fill the first two lines.
            contentDto is VideoDto -> {
                val id = contentDto.contentId
                val primary = contentDto.title
                val secondary = contentDto.secondaryLabel
                // The duration is formatted by TimeFormatter.formatElapsed and shown as the third
                // line. This is the only branch that fills the third line.
                val header = TimeFormatter.formatElapsed(contentDto.durationMillis)
                val imageUrl = contentDto.images?.let {
                    getImageUrl(
                        images = it,
                        identifier = AspectRatioIdentifier.ORIGINAL,
                    )
                } ?: ""

                val source = buildSourceUrl(contentDto, excludedTags, imageBaseUrl)
                val progress = contentDto.progress?.toInt() ?: 0
                val cta = contentDto.displayableTag ?: ""
                val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                val stepData = stepDataFactory.forContent(contentDto)

                CardItemUiState.CardOneItemUiState(
                    itemId = id,
                    primaryInfo = primary,
                    secondaryInfo = secondary,
                    tertiaryInfo = header,
                    imageUrl = imageUrl,
                    placeholderImage = R.drawable.placeholder_video,
                    tag = cta,
                    tagButtonBackgroundColor = R.color.by_content_video_background_color,
                    tagTextColor = R.color.by_content_video_text_color,
                    hasPermission = visibility,
                    progress = progress,
                    sourceImageUrl = source,
                    isLink = false,
                    isVideo = true,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                    timestamp = resolutionTimestamp,
                )
            }

            contentDto is VideoParentDto -> {
                // Only the 2x3 format gets the tall card. Every other presentation format takes
                // the one-card branch below.
                when (presentationFormatEnum) {
                    PresentationFormatEnum._2X3 -> {
                        val id = contentDto.contentId

                        // Show-case images are used when the list is non-null and non-empty.
                        // Otherwise the regular images are used. Both are requested at the 2:3
                        // ratio, and a null list gives an empty URL.
                        val imageUrl = contentDto.showCaseImage.let {
                            (
                                if (!it.isNullOrEmpty())
                                    contentDto.showCaseImage?.let { group ->
                                        getImageUrl(
                                            images = group,
                                            identifier = AspectRatioIdentifier.AR2x3,
                                        )
                                    } ?: ""
                                else
                                    contentDto.images?.let {
                                        getImageUrl(
                                            images = it,
                                            identifier = AspectRatioIdentifier.AR2x3
                                        )
                                    } ?: ""
                                )
                        }

                        val source = buildSourceUrl(contentDto, excludedTags, imageBaseUrl)
                        val progress = contentDto.progress?.toInt() ?: 0
                        val cta = contentDto.displayableTag ?: ""
                        val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                        val stepData = stepDataFactory.forContent(contentDto)

                        // The 2x3 card holds no title, labels or timestamp. It carries only the
                        // image, source, progress, permission, tag and step data, with direct
                        // validation on.
                        CardItemUiState.Card2x3ItemUiState(
                            itemId = id,
                            imageUrl = imageUrl,
                            sourceImageUrl = source,
                            progress = progress,
                            hasPermission = visibility,
                            shouldValidateDirect = true,
                            tag = cta,
                            stepData = stepData,
                            contentListTypeEnum = contentListTypeEnum,
                        )
                    }
                    else -> {
                        // Outside the 2x3 format, show-case images are ignored. The regular images
                        // are used at the original ratio, and the third line is left blank.
                        val id = contentDto.contentId
                        val primary = contentDto.title
                        val secondary = contentDto.secondaryLabel
                        val header = ""
                        val imageUrl = contentDto.images?.let {
                            getImageUrl(
                                images = it,
                                identifier = AspectRatioIdentifier.ORIGINAL,
                            )
                        } ?: ""
                        val source = buildSourceUrl(contentDto, excludedTags, imageBaseUrl)

                        val progress = contentDto.progress?.toInt() ?: 0
                        val cta = contentDto.displayableTag ?: ""
                        val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                        val stepData = stepDataFactory.forContent(contentDto)

                        CardItemUiState.CardOneItemUiState(
                            itemId = id,
                            primaryInfo = primary,
                            secondaryInfo = secondary,
                            tertiaryInfo = header,
                            imageUrl = imageUrl,
                            placeholderImage = R.drawable.placeholder_video,
                            tag = cta,
                            tagButtonBackgroundColor = R.color.by_content_video_background_color,
                            tagTextColor = R.color.by_content_video_text_color,
                            hasPermission = visibility,
                            progress = progress,
                            sourceImageUrl = source,
                            isLink = false,
                            isVideo = false,
                            stepData = stepData,
                            contentListTypeEnum = contentListTypeEnum,
                            timestamp = resolutionTimestamp,
                        )
                    }
                }
            }

            contentDto is VideoStreamDto -> {
                val id = contentDto.contentId
                // For streams, the direct label is preferred over the title. The second line is
                // the date range built from the start and end dates.
                val primary = contentDto.directLabel ?: contentDto.title
                val secondary = formatDateRange(contentDto.startDate, contentDto.endDate)
                val header = ""
                // Direct images are tried first and regular images second. The fallback is taken
                // only when the direct branch yields null, so an empty URL from a non-null direct
                // list is kept. This differs from the ifEmpty fallback in ContentItemMapper.
                val imageUrl = contentDto.directImages?.let {
                    getImageUrl(
                        images = it,
                        identifier = AspectRatioIdentifier.ORIGINAL,
                    )
                } ?: contentDto.images?.let {
                    getImageUrl(
                        images = it,
                        identifier = AspectRatioIdentifier.ORIGINAL,
                    )
                } ?: ""


                // percentProgress is passed unchanged, with no null default or toInt conversion.
                val progress = contentDto.percentProgress
                val cta = contentDto.displayableTag ?: ""
                // The source is only shown when there are no direct images, whether the list is
                // null or empty
                val source: String = when {
                    contentDto.directImages.isNullOrEmpty() -> buildSourceUrl(contentDto, excludedTags, imageBaseUrl)
                    else -> ""
                }

                // Like videos and video parents, the stream's own permission groups decide
                // hasPermission.
                val visibility = permissionService.hasPermissionGroups(contentDto.permissionGroups)
                val stepData = stepDataFactory.forContent(contentDto)

                CardItemUiState.CardOneItemUiState(
                    itemId = id,
                    primaryInfo = primary,
                    secondaryInfo = secondary,
                    tertiaryInfo = header,
                    imageUrl = imageUrl,
                    placeholderImage = R.drawable.placeholder_video,
                    tag = cta,
                    tagButtonBackgroundColor = R.color.by_content_video_background_color,
                    tagTextColor = R.color.by_content_video_text_color,
                    hasPermission = visibility,
                    progress = progress,
                    sourceImageUrl = source,
                    isLink = false,
                    isVideo = false,
                    stepData = stepData,
                    contentListTypeEnum = contentListTypeEnum,
                    timestamp = resolutionTimestamp,
                )
            }

            else -> CardItemUiState.EmptyCardItemUiState
        }
    }
}
