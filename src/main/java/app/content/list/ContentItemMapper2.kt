/*
 * Turns one content DTO into the card UI state a content list draws, choosing the card by the
 * DTO's concrete type and, for most types, by the requested presentation format. Each branch fills
 * the card from DTO fields and from three collaborators: the permission checker decides the access
 * flag, the step-data factory builds the navigation payload, and two config values read at
 * construction feed the source-logo URL. Unknown types, and references that are not videos, get
 * the shared empty card. Nothing is stored between calls, so calls can come in any order.
 */
package app.content.list

import ade.tv.main.data.SeeAllDto
import app.annotation.Keep2
import app.cardstate.CardItemUiState
import app.carousel.StandardItemUiStateFactory
import app.carousel.buildSourceUrl
import app.carousel.isPosterAllowed
import app.config2.AppConfigSource
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.model.getImageUrl
import app.permission.PermissionGroupChecker
import app.time.TimeFormatter.Companion.formatElapsed
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.qub.toolbox.formatDateRange
import com.sydarix.tvaplus.R

/**
 * The constructor keeps the permission checker and the step-data factory for every call, but uses
 * configService only to fill the two fields below.
 */
@Keep2
class ContentItemMapper2(configService: AppConfigSource, private val permissionService: PermissionGroupChecker, private val stepDataFactory: StepDataFactory) : StandardItemUiStateFactory {

    /**
     * Read once when the mapper is built, so a later change in the config is not seen by this
     * instance; it is passed to every buildSourceUrl call.
     */
    private val imageBaseUrl = configService.accessConfig.baseUrl

    /**
     * Also read once at construction, and passed with the base URL to buildSourceUrl.
     */
    private val excludedTags = configService.appConfig.hideSources

    /**
     * Kotlin tries the when branches from top to bottom, so a DTO that matches more than one type
     * takes the first branch. resolutionTimestamp reaches only the wide CardOne cards as their
     * timestamp; the 2x3, season, reference and empty cards do not receive it.
     */
    override fun createStandardItemUiState(contentDto: ContentDto, contentListTypeEnum: ContentListTypeEnum, presentationFormatEnum: PresentationFormatEnum, containerOverlayMode: ContainerOverlayMode, resolutionTimestamp: Long): CardItemUiState {
        return when (contentDto) {
            is SeeAllDto -> {
                // A see-all tile has no content of its own. Both shapes carry only blank text,
                // zero numbers, fixed flags, the step data built from the DTO itself and the list
                // type.
                if (presentationFormatEnum == PresentationFormatEnum._2X3) {
                    CardItemUiState.Card2x3ItemUiState("",
                            "",
                            "",
                            0,
                            true,
                            false,
                            "",
                            true,
                            stepDataFactory.forContent(contentDto),
                            contentListTypeEnum)
                } else {
                    // Any format other than 2x3 gets the wide card, with the same blank fields.
                    CardItemUiState.CardOneItemUiState("",
                            "",
                            "",
                            "",
                            "",
                            0,
                            "",
                            0,
                            0,
                            true,
                            false,
                            0,
                            "",
                            false,
                            false,
                            true,
                            stepDataFactory.forContent(contentDto),
                            contentListTypeEnum)
                }
            }
            is PosterDto -> {
                // Posters never get titles. Only the image ratio and the source URL depend on the
                // format.
                if (presentationFormatEnum == PresentationFormatEnum._16X9) {
                    // 16x9 posters ask for the AR16x9 image and leave sourceImageUrl blank.
                    // Progress is null → 0, and toInt cuts off any fraction (42.7 → 42). Step data
                    // comes from linkedContentDto when present, otherwise from a new
                    // ExternalStepData.
                    CardItemUiState.CardOneItemUiState(
                            contentDto.contentId,
                            "",
                            "",
                            "",
                            contentDto.images?.let { getImageUrl(it, AspectRatioIdentifier.AR16x9) } ?: "",
                            R.drawable.placeholder_video,
                            contentDto.displayableTag ?: "",
                            R.color.by_content_video_background_color,
                            R.color.by_content_video_text_color,
                            isPosterAllowed(contentDto, permissionService),
                            progress = contentDto.progress?.toInt() ?: 0,
                            sourceImageUrl = "",
                            stepData = contentDto.linkedContentDto?.let { stepDataFactory.forContent(it) } ?: ExternalStepData(),
                            contentListTypeEnum = contentListTypeEnum,
                            timestamp = resolutionTimestamp)
                } else {
                    // Other formats ask for the ORIGINAL image and, unlike the 16x9 case, build a
                    // source URL. Access is still decided by isPosterAllowed and not by permission
                    // groups.
                    CardItemUiState.CardOneItemUiState(
                            contentDto.contentId,
                            "",
                            "",
                            "",
                            contentDto.images?.let { getImageUrl(it, AspectRatioIdentifier.ORIGINAL) } ?: "",
                            R.drawable.placeholder_video,
                            contentDto.displayableTag ?: "",
                            R.color.by_content_video_background_color,
                            R.color.by_content_video_text_color,
                            isPosterAllowed(contentDto, permissionService),
                            progress = contentDto.progress?.toInt() ?: 0,
                            sourceImageUrl = buildSourceUrl(contentDto,
                                    excludedTags,
                                    imageBaseUrl),
                            stepData = contentDto.linkedContentDto?.let { stepDataFactory.forContent(it) } ?: ExternalStepData(),
                            contentListTypeEnum = contentListTypeEnum,
                            timestamp = resolutionTimestamp)
                }
            }
            is VideoDto -> {
                // Videos always use the wide card, whatever the presentation format, marked as
                // videos.
                CardItemUiState.CardOneItemUiState(
                        contentDto.contentId,
                        contentDto.title,
                        contentDto.secondaryLabel,
                        formatElapsed(contentDto.durationMillis),
                        contentDto.images?.let { getImageUrl(it, AspectRatioIdentifier.ORIGINAL) } ?: "",
                        R.drawable.placeholder_video,
                        contentDto.displayableTag ?: "",
                        R.color.by_content_video_background_color,
                        R.color.by_content_video_text_color,
                        permissionService.hasPermissionGroups(contentDto.permissionGroups),
                        progress = contentDto.progress?.toInt() ?: 0,
                        sourceImageUrl = buildSourceUrl(contentDto,
                                excludedTags,
                                imageBaseUrl),
                        isVideo = true,
                        stepData = stepDataFactory.forContent(contentDto),
                        contentListTypeEnum = contentListTypeEnum,
                        timestamp = resolutionTimestamp)
            }
            is VideoParentDto -> {
                // Series-like parents in 2x3 get the tall card, which takes no timestamp and has
                // no title field.
                if (presentationFormatEnum == PresentationFormatEnum._2X3) {
                    // The showcase image wins only if it is non-null and not empty. An empty
                    // showCaseImage falls back to images, and if both are null the URL is "".
                    CardItemUiState.Card2x3ItemUiState(
                            contentDto.contentId,
                            (contentDto.showCaseImage?.takeIf { it.isNotEmpty() } ?: contentDto.images)?.let { getImageUrl(it, AspectRatioIdentifier.AR2x3) } ?: "",
                            buildSourceUrl(contentDto, excludedTags, imageBaseUrl),
                            contentDto.progress?.toInt() ?: 0,
                            permissionService.hasPermissionGroups(contentDto.permissionGroups),
                            true,
                            contentDto.displayableTag ?: "",
                            stepData = stepDataFactory.forContent(contentDto),
                            contentListTypeEnum = contentListTypeEnum)
                } else {
                    // In other formats the wide card shows title and secondary label, leaves the
                    // duration text blank and asks for the AR16x9 image.
                    CardItemUiState.CardOneItemUiState(
                            contentDto.contentId,
                            contentDto.title,
                            contentDto.secondaryLabel,
                            "",
                            contentDto.images?.let { getImageUrl(it, AspectRatioIdentifier.AR16x9) } ?: "",
                            R.drawable.placeholder_video,
                            contentDto.displayableTag ?: "",
                            R.color.by_content_video_background_color,
                            R.color.by_content_video_text_color,
                            permissionService.hasPermissionGroups(contentDto.permissionGroups),
                            progress = contentDto.progress?.toInt() ?: 0,
                            sourceImageUrl = buildSourceUrl(contentDto,
                                    excludedTags,
                                    imageBaseUrl),
                            stepData = stepDataFactory.forContent(contentDto),
                            contentListTypeEnum = contentListTypeEnum,
                            timestamp = resolutionTimestamp)
                }
            }
            is VideoStreamDto -> {
                // Streams in 2x3 are built like the parent's 2x3 card, except that there is no
                // showcase fallback and only images is used.
                if (presentationFormatEnum == PresentationFormatEnum._2X3) {
                    CardItemUiState.Card2x3ItemUiState(
                            contentDto.contentId,
                            contentDto.images?.let { getImageUrl(it, AspectRatioIdentifier.AR2x3) } ?: "",
                            buildSourceUrl(contentDto, excludedTags, imageBaseUrl),
                            contentDto.progress?.toInt() ?: 0,
                            permissionService.hasPermissionGroups(contentDto.permissionGroups),
                            true,
                            contentDto.displayableTag ?: "",
                            stepData = stepDataFactory.forContent(contentDto),
                            contentListTypeEnum = contentListTypeEnum)
                } else {
                    // The wide stream card prefers directLabel over title and shows the start–end
                    // range in the label slot. Its progress comes from percentProgress and not
                    // from progress, so the toInt conversion used elsewhere does not happen here.
                    CardItemUiState.CardOneItemUiState(
                            contentDto.contentId,
                            contentDto.directLabel ?: contentDto.title,
                            formatDateRange(contentDto.startDate, contentDto.endDate),
                            "",
                            contentDto.directImages?.let { getImageUrl(it, AspectRatioIdentifier.ORIGINAL) } ?: contentDto.images?.let {
                                // The images fallback is taken only when the directImages lookup
                                // yields null, for example when directImages is null. The
                                // sourceImageUrl check below treats a null and an empty
                                // directImages alike, so a source logo is built only when no
                                // direct images exist.
                                getImageUrl(it,
                                        AspectRatioIdentifier.ORIGINAL)
                            } ?: "",
                            R.drawable.placeholder_video,
                            contentDto.displayableTag ?: "",
                            R.color.by_content_video_background_color,
                            R.color.by_content_video_text_color,
                            permissionService.hasPermissionGroups(contentDto.permissionGroups),
                            progress = contentDto.percentProgress,
                            sourceImageUrl = if (contentDto.directImages.isNullOrEmpty()) buildSourceUrl(contentDto,
                                    excludedTags,
                                    imageBaseUrl) else "",
                            stepData = stepDataFactory.forContent(contentDto),
                            contentListTypeEnum = contentListTypeEnum,
                            timestamp = resolutionTimestamp)
                }
            }
            is VideoSeasonDto -> {
                // Seasons ignore the format and always get the fourth card shape. It holds the
                // season_number string resource with the number as text (3 → "3") and a new
                // ExternalStepData instead of factory-built step data.
                CardItemUiState.CardFourItemUiState(
                        contentDto.contentId,
                        R.string.season_number,
                        contentDto.seasonNumber.toString(),
                        false,
                        false,
                        false,
                        stepData = ExternalStepData(),
                        contentListTypeEnum = contentListTypeEnum,
                )
            }
            is ReferenceDto -> {
                // Only references whose typology is VIDEO become a card; every other typology
                // falls to the empty card.
                if (contentDto.typology == TypologyEnum.VIDEO) {
                    // The reference card carries only the id, a fixed true flag, the reference's
                    // extraData and the list type.
                    CardItemUiState.RefCardOneItemUiState(
                            contentDto.contentId,
                            true,
                            contentDto.extraData,
                            contentListTypeEnum
                    )
                } else {
                    // The same shared EmptyCardItemUiState object is returned here and for every
                    // DTO type not handled above.
                    CardItemUiState.EmptyCardItemUiState
                }
            }
            else -> CardItemUiState.EmptyCardItemUiState
        }
    }
}
