/*
 * Builds PageViewModel from eleven scope lookups resolved inline in constructor order, so the
 * lookup order and the argument order are the same.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import content.LazyContentLoader
import org.koin.core.qualifier.named
import dialog.ExclusiveContentDialogService
import org.koin.core.scope.Scope as ViewModelScope
import browse.BrowseStateCache
import state.RefreshStateObserver
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import outline.PositionLabeler
import app.tracking.AnalyticsTracker
import clock.Clock
import app.browse.ContentPagingSource
import app.browse.PageViewModel
import app.config2.AppConfigSource

/**
 * FeedViewModelDefinition also resolves every type here except ContentPagingSource, which takes
 * the place of FeedPagingSource, and this definition does not request FeatureChecker,
 * PlayerController or ContentListUiStateFactory. AnalyticsTracker uses the ANALYTICS_EVENT_SERVICE
 * qualifier, and an unqualified lookup would ask for a different binding.
 */
internal val PageViewModelDefinition: ViewModelScope.(ParametersHolder) -> PageViewModel = {
   PageViewModel(
      get(AnalyticsTracker::class, named("ANALYTICS_EVENT_SERVICE"), null),
      get(ContentPagingSource::class, null, null),
      get(CompleteInfoService::class, null, null),
      get(LazyContentLoader::class, null, null),
      get(ExclusiveContentDialogService::class, null, null),
      get(BrowseStateCache::class, null, null),
      get(RefreshStateObserver::class, null, null),
      get(ShareContentCommand::class, null, null),
      get(Clock::class, null, null),
      get(AppConfigSource::class, null, null),
      get(PositionLabeler::class, null, null)
   )
}
