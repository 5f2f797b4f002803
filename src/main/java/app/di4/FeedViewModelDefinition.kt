package app.di4

import org.koin.core.parameter.ParametersHolder
import content.LazyContentLoader
import org.koin.core.qualifier.named
import dialog.ExclusiveContentDialogService
import org.koin.core.scope.Scope as ViewModelScope
import features.FeatureChecker
import browse.BrowseStateCache
import state.RefreshStateObserver
import player.PlayerController
import app.carousel.ContentListUiStateFactory
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import outline.PositionLabeler
import app.tracking.AnalyticsTracker
import feed.paging.FeedPagingSource
import feed.paging.FeedViewModel
import clock.Clock
import app.config2.AppConfigSource

/**
 * Lookups run in the order of the locals below, which differs from constructor order.
 * completeInfoService is resolved fourth but passed eighth, after refreshStateObserver. Inlining
 * the lookups into the call would reorder resolution. AnalyticsTracker is resolved under the
 * "ANALYTICS_EVENT_SERVICE" name, like in PageViewModelDefinition, so an unqualified lookup would
 * ask for a different binding.
 */
internal val FeedViewModelDefinition: ViewModelScope.(ParametersHolder) -> FeedViewModel = {
   // Dependencies are resolved in this order before the constructor call
   val feedPagingSource: FeedPagingSource = get(FeedPagingSource::class, null, null)
   val analyticsTracker: AnalyticsTracker = get(AnalyticsTracker::class, named("ANALYTICS_EVENT_SERVICE"), null)
   val featureChecker: FeatureChecker = get(FeatureChecker::class, null, null)
   val completeInfoService: CompleteInfoService = get(CompleteInfoService::class, null, null)
   val lazyContentLoader: LazyContentLoader = get(LazyContentLoader::class, null, null)
   val exclusiveContentDialogService: ExclusiveContentDialogService = get(ExclusiveContentDialogService::class, null, null)
   val browseStateCache: BrowseStateCache = get(BrowseStateCache::class, null, null)
   val refreshStateObserver: RefreshStateObserver = get(RefreshStateObserver::class, null, null)
   val playerController: PlayerController = get(PlayerController::class, null, null)
   val contentListUiStateFactory: ContentListUiStateFactory = get(ContentListUiStateFactory::class, null, null)
   val shareContentCommand: ShareContentCommand = get(ShareContentCommand::class, null, null)
   val clock: Clock = get(Clock::class, null, null)
   val appConfigSource: AppConfigSource = get(AppConfigSource::class, null, null)
   val positionLabeler: PositionLabeler = get(PositionLabeler::class, null, null)
   FeedViewModel(
      feedPagingSource,
      analyticsTracker,
      featureChecker,
      lazyContentLoader,
      exclusiveContentDialogService,
      browseStateCache,
      refreshStateObserver,
      completeInfoService,
      playerController,
      contentListUiStateFactory,
      shareContentCommand,
      clock,
      appConfigSource,
      positionLabeler
   )
}
