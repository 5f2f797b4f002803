package browse

import app.auth.OttAuthenticationService
import app.cardstate.UiState2
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.paging.SlugPagingSource
import app.permission.PermissionGroupChecker
import content.LazyContentLoader
import features.FeatureChecker
import progression.GetCdsEntityDetailsUseCase
import viewmodel2.ContentPagingViewModel

/**
 * The browse screen's view model, as KoinModules builds it over the home page's paging source: its
 * lists keep what the default filter supports; the vertical list layouts bind its results.
 */
class BrowseViewModel(
    contentPagingSource: SlugPagingSource<UiState2>,
    authService: OttAuthenticationService,
    permissionGroupChecker: PermissionGroupChecker,
    getCdsEntityDetailsUseCase: GetCdsEntityDetailsUseCase,
    lazyContentLoader: LazyContentLoader,
    appConfigSource: AppConfigSource,
    featureChecker: FeatureChecker,
    liveProgramResolver: LiveProgramResolver,
) : ContentPagingViewModel(
    lazyContentLoader,
    contentPagingSource,
    authService,
    permissionGroupChecker,
    appConfigSource,
    featureChecker,
    liveProgramResolver,
) {
    override val loadStrategy: ContentFilter = ContentFilter.PassThroughContentFilter
}
