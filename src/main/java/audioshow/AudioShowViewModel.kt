/*
 * Runs the audio show detail screen on top of MediaDetailViewModel, which receives the paging
 * source, the loaders and the services. This subclass only answers the audio-show questions the
 * base declares. Share and related options come from feature flags checked for AUDIO_SHOW. Click
 * and view analytics go through the tracker, using the parent content's current value.
 */
package audioshow

import ads.AdManagerService
import annotations.Keep2
import app.multicontent2.CompleteInfoService
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.feature.MoreMenuFeature
import app.feature.RelatedVideosFeature
import app.lifecycle2.MediaDetailViewModel
import app.moremenu.command.ShareContentCommand
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import outline.PositionLabeler
import clock.Clock

@Keep2
class AudioShowViewModel(
    audioShowPagingSource: AudioShowPagingSource,
    getCompleteInfoService: CompleteInfoService,
    analyticsEventService: AnalyticsTracker,
    lazyLoadContentUseCase: LazyContentLoader,
    featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    multiContentStateMapper: ContentListUiStateFactory,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
    adManagerService: AdManagerService,
) : MediaDetailViewModel<AudioShowDto>(
    audioShowPagingSource,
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
     * Kept here because analyticsEventService is not passed to the base class, while
     * featureFlagService is.
     */
    private val analyticsEventService = analyticsEventService

    /**
     * Kept again here, even though the base also receives it, so the overrides below can query
     * flags directly.
     */
    private val featureFlagService = featureFlagService

    /**
     * Starts false, so shouldHideSeasonZero reports false until this flag is set to true.
     */
    private var exclusiveContentShown = false

    /**
     * Share and related flags are both checked for the AUDIO_SHOW typology.
     */
    override fun isShareEnabled(): Boolean {
        return featureFlagService.isFeatureEnabled(MoreMenuFeature(TypologyEnum.AUDIO_SHOW))
    }

    override fun isRelatedEnabled(): Boolean {
        return featureFlagService.isFeatureEnabled(RelatedVideosFeature(TypologyEnum.AUDIO_SHOW))
    }

    /**
     * Season zero is hidden only while exclusiveContentShown is true, which means it is shown by
     * default.
     */
    override fun shouldHideSeasonZero(): Boolean {
        return exclusiveContentShown
    }

    /**
     * Recorded as an audio show click on the parent content. For example, opening the
     * exclusive-content dialog counts one click for the show held in parentContentLiveData.
     */
    override fun onExclusiveDialogRequested() {
        // Nothing is tracked while the parent LiveData holds no value.
        parentContentLiveData.value?.let { value ->
            analyticsEventService.trackAudioShowClick(value)
        }
    }

    /**
     * Does nothing for audio shows, so a request to open a URL by id is dropped.
     */
    override fun navigateToUrl(id: String) {}
    /**
     * Sends one view event that pairs the parent audio show with the given analytics data.
     */
    override fun trackAnalytics(analyticsDto: AnalyticsDto) {
        // Views are tracked only once the parent media value is present.
        parentContentLiveData.value?.let { value ->
            analyticsEventService.trackAudioShowView(value, analyticsDto)
        }
    }
}
