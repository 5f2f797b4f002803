/*
 * Drives the detail screen for a video parent on top of the generic media detail view model, to
 * which it forwards most dependencies. It adds a resume UI state: when the base posts non-null
 * parent content, the presenter is bound to it in viewModelScope, and the presenter's observed
 * states are copied into a state flow for the UI. Sharing and related videos are gated by feature
 * checks for the VIDEO_PARENT typology. Analytics calls go out only once parent content is loaded.
 */
package app.video

import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import app.feature.MoreMenuFeature
import app.feature.RelatedVideosFeature
import app.lifecycle2.MediaDetailViewModel
import app.tracking.AnalyticsTracker
import app.multicontent2.CompleteInfoService
import app.carousel.ContentListUiStateFactory
import app.moremenu.command.ShareContentCommand
import app.config2.AppConfigSource
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import outline.PositionLabeler
import ads.AdManagerService
import annotations.Keep2
import clock.Clock

@Keep2
class VideoParentViewModel(
    private val videoShowPagingSource: VideoParentPagingSource,
    getCompleteInfoService: CompleteInfoService,
    private val analyticsEventService: AnalyticsTracker,
    lazyLoadContentUseCase: LazyContentLoader,
    private val featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    multiContentStateMapper: ContentListUiStateFactory,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
    adManagerService: AdManagerService,
    private val videoParentResumeUiManager: VideoParentPresenter,
) : MediaDetailViewModel<VideoParentDto>(
    videoShowPagingSource,
    getCompleteInfoService,
    lazyLoadContentUseCase,
    featureFlagService,
    exclusiveContentDialogService,
    multiContentStateMapper,
    shareCommand,
    clock,
    configService,
    advertisementPositionResolver,
    adManagerService,
) {
    /**
     * Stays null until the presenter emits; it is written only by the collector started in init.
     */
    private val mutableState = MutableStateFlow<VideoParentResumeUiState?>(null)
    val state = mutableState.asStateFlow()

    init {
        // Mirror the resume UI state published by the manager
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope, and each emission overwrites the
            // previous value.
            videoParentResumeUiManager.observeState().collect { state ->
                mutableState.value = state
            }
        }
    }

    override fun isShareEnabled() =
        featureFlagService.isFeatureEnabled(
            MoreMenuFeature(TypologyEnum.VIDEO_PARENT),
        )

    override fun isRelatedEnabled() = featureFlagService.isFeatureEnabled(
        RelatedVideosFeature(
            TypologyEnum.VIDEO_PARENT,
        ),
    )

    /**
     * Returns true unconditionally for this screen type.
     */
    override fun shouldHideSeasonZero() = true

    /**
     * The id is not treated as a URL; it is passed to the paging source as the selected season id.
     */
    override fun navigateToUrl(id: String) {
        videoShowPagingSource.setSelectedSeasonId(id)
    }

    override fun onExclusiveDialogRequested() {
        // No click event is tracked while parent content is still null.
        parentContentLiveData.value?.let {
            analyticsEventService.trackVideoParentClick(it)
        }
    }

    override fun trackAnalytics(analyticsDto: AnalyticsDto) {
        // The start event pairs the loaded parent with the given analytics data and is skipped if
        // no parent is loaded.
        parentContentLiveData.value?.let {
            analyticsEventService.trackVideoParentStart(it, analyticsDto)
        }
    }

    override fun postParentContent(value: VideoParentDto?) {
        // The base receives every value, including null, but the presenter is bound only for
        // non-null content.
        super.postParentContent(value)
        value?.let {
            videoParentResumeUiManager.bindVideo(
                viewModelScope,
                value,
            )
        }
    }
}
