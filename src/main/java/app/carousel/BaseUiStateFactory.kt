/*
 * Builds list cards in one of two forms, from a content, its list type and a resolution timestamp.
 * A ReferenceDto becomes a light reference card that keeps only its id, extra data and list type,
 * so it can be loaded later. Any other content becomes a full card: labels, image, tag and
 * progress come from the DTO, the permission and more-menu flags come from the two checkers, and
 * the source logo comes from config values read once at construction.
 */
package app.carousel

import android.content.Context
import app.cardstate.CardItemUiState
import app.cardstate.UiStateConfiguration.ContentConfiguration
import app.config2.AppConfigSource
import app.content.StepDataFactory
import app.content.model.getImageUrl
import app.feature.MoreMenuFeature
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.tvaplus.R
import features.FeatureChecker

/**
 * Base of the list card factories: builds the card of a list whose presentation format is MULTI,
 * a card eleven (labels, square image, source logo), or its reference form for a reference.
 */
abstract class BaseUiStateFactory(
    protected val context: Context,
    configService: AppConfigSource,
    private val permissionChecker: PermissionGroupChecker,
    private val featureChecker: FeatureChecker,
    private val stepFactory: StepDataFactory
) {
    /**
     * Read once when the factory is built, so a base URL that changes later is not seen by this
     * instance; it goes to buildSourceUrl with the hidden sources.
     */
    private val sourceBaseUrl: String = configService.accessConfig.baseUrl
    /**
     * Also read once at construction and handed to buildSourceUrl for each full card.
     */
    private val hideSources: List<String> = configService.appConfig.hideSources

    /**
     * ReferenceDto is checked first, and its card carries no timestamp. A full card takes the 1:1
     * image, turns a null tag into "" and a null progress into 0, and hard-codes no play button,
     * not live and not explicit. forContent is called twice, once for sourceStepData and once for
     * stepData.
     */
    protected fun buildMultiFormatUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): CardItemUiState = when (contentDto) {
        is ReferenceDto -> CardItemUiState.RefCardElevenItemUiState(
            itemId = contentDto.contentId,
            extraData = contentDto.extraData,
            contentListTypeEnum = contentListTypeEnum
        )

        else -> CardItemUiState.CardElevenItemUiState(
            itemId = contentDto.contentId,
            primaryInfo = contentDto.label,
            secondaryInfo = contentDto.secondaryLabel,
            tertiaryInfo = contentDto.tertiaryLabel,
            epigraphText = "",
            imageUrl = contentDto.images.getImageUrl(AspectRatioIdentifier.AR1x1),
            placeholderImage = R.drawable.placeholder_video,
            isImageRound = false,
            imageMargin = 0,
            backgroundColor = R.color.by_content_video_background_color,
            backgroundImage = -1,
            tag = contentDto.displayableTag ?: "",
            tagButtonBackgroundColor = R.color.by_content_video_background_color,
            tagTextColor = R.color.by_content_video_text_color,
            progress = contentDto.progress?.toInt() ?: 0,
            progressColor = R.color.by_content_video_text_color,
            hasPermission = permissionChecker.hasPermissionGroups(contentDto.permissionGroups),
            isReserved = false,
            hasPlayButton = false,
            hasVideo = false,
            playButtonBackgroundColor = R.color.by_content_video_background_color,
            playButtonColor = R.color.by_content_video_text_color,
            hasMoreMenu = featureChecker.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
            sourceImageUrl = buildSourceUrl(contentDto, hideSources, sourceBaseUrl),
            isLink = false,
            isLive = false,
            isExplicit = false,
            sourceStepData = stepFactory.forContent(contentDto),
            source = contentDto.source,
            stepData = stepFactory.forContent(contentDto),
            contentListTypeEnum = contentListTypeEnum,
            uiStateConfiguration = ContentConfiguration(contentDto),
            timestamp = resolutionTimestamp
        )
    }
}
