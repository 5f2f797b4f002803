/*
 * View model for the feed screen, built on the shared multi-content view model and driven by a
 * FeedPagingSource. loadFeed stores the slug, initializes the paging source with this model's live
 * data and swaps it in as the active source. setContent caches a loaded feed DTO as currentFeed,
 * and setInitialStates publishes and tracks only a feed that has already been cached there.
 * feedSlug is lateinit, so getDefaultPageKey is only usable after loadFeed has run.
 */
package feed.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import browse.BrowseStateCache
import state.RefreshStateObserver
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.moremenu.command.ShareContentCommand
import app.config2.AppConfigSource
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import app.feature.LibraryFeature
import features.FeatureChecker
import annotations.Keep2
import app.multicontent2.CompleteInfoService
import outline.PositionLabeler
import player.PlayerController
import clock.Clock
import app.tracking.AnalyticsTracker
import app.multicontent3.MultiContentViewModel

@Keep2
open class FeedViewModel(
    feedPagingSource: FeedPagingSource,
    analyticsEventService: AnalyticsTracker,
    featureFlagService: FeatureChecker,
    lazyLoadContentUseCase: LazyContentLoader,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    browseStateService: BrowseStateCache,
    refreshStateService: RefreshStateObserver,
    getCompleteInfoService: CompleteInfoService,
    referenceEntitiesDataSource: PlayerController?,
    multiContentStateMapper: ContentListUiStateFactory?,
    shareCommand: ShareContentCommand,
    clock: Clock,
    val configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    feedPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    browseStateService,
    refreshStateService,
    referenceEntitiesDataSource,
    multiContentStateMapper,
    shareCommand,
    clock,
    advertisementPositionResolver
) {

    lateinit var feedSlug: String
    private var currentFeed: FeedDto? = null
    private val feedPagingSource: FeedPagingSource = feedPagingSource

    private val analyticsEventService: AnalyticsTracker = analyticsEventService
    private val mutableFeedLiveData: MutableLiveData<FeedDto> = MutableLiveData<FeedDto>()
    val feedLiveData: LiveData<FeedDto> = mutableFeedLiveData
    /**
     * Read once at construction, so a later flag change does not affect an existing instance.
     */
    private val featureEnabled = featureFlagService.isFeatureEnabled(
        LibraryFeature(TypologyEnum.FEED)
    )

    val isFeatureEnabled: Boolean
        get() = featureEnabled

    private fun trackFeedView() {
        currentFeed?.let { analyticsEventService.trackFeedView(it) }
    }

    private fun publishFeed() {
        currentFeed?.let { mutableFeedLiveData.value = it }
        // Runs even when no feed is cached, so every call sets dialogEvents to false.
        dialogEvents.value = false
    }

    override fun setInitialStates(list: List<UiState2>?) {
        super.setInitialStates(list)
        publishFeed()
        trackFeedView()
    }

    fun loadFeed(slug: String?, refresh: Boolean, clearStates: Boolean) {
        // A null slug is stored as an empty string, so after this call the lateinit property is
        // always initialized.
        feedSlug = slug.orEmpty()
        feedPagingSource.run {
            initialize(
                loadedContentLiveData,
                getDataLiveData(),
                getRefreshLiveData(),
                this@FeedViewModel,
                slug
            )
            updatePagingSource(feedPagingSource, refresh, clearStates)
        }
        // Cleared only after the new paging source has been set up.
        refreshNeededLiveData.value = false
    }

    override fun getDefaultPageKey(): String = feedSlug

    override fun isBrowseEnabled(): Boolean = true

    override fun setContent(dto: ContentDto?) {
        super.setContent(dto)
        currentFeed = dto as? FeedDto
        // A null or non-feed DTO clears currentFeed and sets loading to false. Only a feed whose
        // hasStickyContent is true sets it to true.
        setContentLoading((currentFeed?.hasStickyContent ?: false))
    }
}
