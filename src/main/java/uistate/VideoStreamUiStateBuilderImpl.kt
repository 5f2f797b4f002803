/*
 * Builds a live CardSix state for a video stream. Only the id, title, image, tag, permission,
 * source and step fields are filled; the other fields are set to empty strings, -1, false or a
 * fixed resource. Three config values are read once at construction and reused on every call: the
 * base URL and hidden sources feed buildSourceUrl, and the redirection flag feeds the source step
 * data.
 */
package uistate

import app.cardstate.ItemUiState
import app.cardstate.ItemUiState.CardSixItemUiState
import app.cardstate.UiStateConfiguration
import app.carousel.buildSourceUrl
import app.config2.AppConfigSource
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.model.getImageUrl
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.tvaplus.R

class VideoStreamUiStateBuilderImpl(
    configService: AppConfigSource,
    private val permissionService: PermissionGroupChecker,
    private val stepDataFactory: StepDataFactory,
) : VideoStreamUiStateBuilder {

    /**
     * These are captured when the builder is created, so later calls use the stored values and do
     * not read configService again.
     */
    private val region: String = configService.accessConfig.baseUrl
    private val excludedTags: List<String> = configService.appConfig.hideSources
    private val includeSourceFlag: Boolean = configService.appConfig.allowSourceRedirection

    /**
     * The image URL comes from showCaseImages at the original aspect ratio when that gives a
     * value; otherwise it comes from images, and it is empty when neither does. hasPermission is
     * worked out from the stream's permission groups on each call. isLive is always true. Each
     * call creates a fresh empty ExternalStepData for interestStepData. The state is marked
     * STANDALONE with no UI configuration.
     */
    override fun buildVideoStreamItemUiState(
        videoStreamDto: VideoStreamDto,
        completeInfoNeeded: Boolean,
        resolutionTimestamp: Long,
    ): ItemUiState = CardSixItemUiState(
        itemId = videoStreamDto.contentId,
        primaryInfo = videoStreamDto.title,
        secondaryInfo = "",
        tertiaryInfo = "",
        highlightText = "",
        buttonText = "",
        primaryTextColor = R.color.card_tv_primary_text_color,
        secondaryTextColor = -1,
        tertiaryTextColor = -1,
        highlightTextColor = -1,
        hideInfo = false,
        hideBottomBar = false,
        imageUrl = videoStreamDto.showCaseImages
            ?.let { it.getImageUrl(AspectRatioIdentifier.ORIGINAL) }
            ?: videoStreamDto.images?.let { it.getImageUrl(AspectRatioIdentifier.ORIGINAL) }
            .orEmpty(),
        blurryImageUrl = "",
        placeholderImage = R.drawable.placeholder_video,
        imageMargin = -1,
        backgroundColor = R.color.card_six_background,
        isImageRound = false,
        isLive = true,
        isLink = false,
        tag = videoStreamDto.displayableTag.orEmpty(),
        tagButtonBackgroundColor = R.color.by_content_video_background_color,
        tagTextColor = R.color.by_content_video_text_color,
        hasPermission = permissionService.hasPermissionGroups(videoStreamDto.permissionGroups),
        isReserved = false,
        hasPlayButton = false,
        playButtonBackgroundColor = -1,
        playButtonColor = -1,
        videoUrl = "",
        sourceImageUrl = buildSourceUrl(videoStreamDto, excludedTags, region),
        interestText = "",
        interestStepData = ExternalStepData(),
        sourceStepData = stepDataFactory.forSourceReference(
            videoStreamDto.sourceReference,
            includeSourceFlag,
        ),
        stepData = stepDataFactory.forContent(videoStreamDto),
        contentListTypeEnum = ContentListTypeEnum.STANDALONE,
        uiStateConfiguration = UiStateConfiguration.NoConfiguration,
        completeInfoNeeded = completeInfoNeeded,
        timestamp = resolutionTimestamp,
    )
}
