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
     * Read once at construction, so later changes in the config source do not reach this builder.
     */
    private val region: String = configService.accessConfig.region
    private val excludedTags: List<String> = configService.appConfig.excludedTags
    private val includeSourceFlag: Boolean = configService.appConfig.includeSourceFlag

    /**
     * Fields that don't apply to a stream are fixed to empty strings, -1 or false. The poster
     * prefers showcase images, then regular images, then an empty string. The badge text is empty
     * when there is no displayable tag. hasSessionId is the result of the permission-group check.
     */
    override fun buildVideoStreamItemUiState(
        videoStreamDto: VideoStreamDto,
        completeInfoNeeded: Boolean,
        resolutionTimestamp: Long,
    ): ItemUiState = CardSixItemUiState(
        id = videoStreamDto.contentId,
        title = videoStreamDto.title,
        description = "",
        releaseYear = "",
        priceLabel = "",
        category = "",
        categoryColor = R.color.card_tv_primary_text_color,
        progress = -1,
        duration = -1,
        startTime = -1,
        isPlayable = false,
        showPlayableBadge = false,
        posterUrl = videoStreamDto.showCaseImages
            ?.let { getImageUrl(it, AspectRatioIdentifier.ORIGINAL) }
            ?: videoStreamDto.images?.let { getImageUrl(it, AspectRatioIdentifier.ORIGINAL) }
            .orEmpty(),
        imageDisplay = "",
        defaultImageId = R.drawable.placeholder_video,
        videoSource = -1,
        defaultBorderColor = R.color.card_six_background,
        isPlaying = false,
        isEnabled = true,
        selected = false,
        badgeText = videoStreamDto.displayableTag.orEmpty(),
        badgeBackgroundColor = R.color.by_content_video_background_color,
        badgeTextColor = R.color.by_content_video_text_color,
        hasSessionId = permissionService.hasPermissionGroups(videoStreamDto.permissionGroups),
        isCastReceived = false,
        overlaySelector = false,
        brandLogoDrawableId = -1,
        brandCornerRadius = -1,
        playbackType = "",
        sourceUrl = buildSourceUrl(videoStreamDto, excludedTags, region),
        source = "",
        streamData = ExternalStepData(),
        channelStepData = stepDataFactory.forSourceReference(
            videoStreamDto.sourceReference,
            includeSourceFlag,
        ),
        stepData = stepDataFactory.forContent(videoStreamDto),
        contentListType = ContentListTypeEnum.STANDALONE,
        uiStateConfiguration = UiStateConfiguration.NoConfiguration,
        completeInfoNeeded = completeInfoNeeded,
        resolutionTimestamp = resolutionTimestamp,
    )
}
