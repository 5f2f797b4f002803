package shows

import app.auth.OttAuthenticationService
import app.cardstate.UiState2
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.paging.SlugPagingSource
import app.permission.PermissionGroupChecker
import content.LazyContentLoader
import features.FeatureChecker
import viewmodel2.ContentPagingViewModel

/**
 * The shows screen's view model (ShowsFragment, fragment_shows): its lists page through the content source and keep what the default filter supports.
 */
class ShowsViewModel(
    contentPagingSource: SlugPagingSource<UiState2>,
    lazyContentLoader: LazyContentLoader,
    authService: OttAuthenticationService,
    permissionGroupChecker: PermissionGroupChecker,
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
