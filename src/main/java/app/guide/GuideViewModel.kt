/*
 * Declares the guide screen's view model, a ContentPagingViewModel that takes all its
 * collaborators in its constructor and forwards them unchanged to the superclass. The superclass
 * expects the loader before the paging source, so those two are swapped when forwarded. The only
 * behaviour this class sets itself is the content filter.
 */
package app.guide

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
 * The guide screen's view model, as KoinModules builds it: its lists page through the content source with the default filtering.
 */
class GuideViewModel(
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
    /**
     * The superclass declares loadStrategy as the ContentFilter this screen loads with. The guide
     * uses PassThroughContentFilter, the same choice HomeViewModel makes.
     */
    override val loadStrategy: ContentFilter = ContentFilter.PassThroughContentFilter
}
