package browse

import app.auth.OttAuthenticationService
import app.browse.home.HomePagePagingSource
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.permission.PermissionGroupChecker
import content.LazyContentLoader
import features.FeatureChecker
import progression.GetCdsEntityDetailsUseCase
import viewmodel2.ContentPagingViewModel

/**
 * The home screen's view model, as KoinModules builds it over the home page's paging source: it
 * pages the configured section slug, its lists keep what the default filter supports; the vertical
 * list layouts bind its results.
 */
class BrowseViewModel(
    private val contentPagingSource: HomePagePagingSource,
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

    /** Read at each load, so it follows the current configuration. */
    val currentSlug: String
        get() = configService.appConfig.sectionSlug

    /** Binds the source to this view model's live data and the slug, then pages it. */
    fun loadSlug(slug: String, forceUpdate: Boolean, refresh: Boolean) {
        contentPagingSource.initialize(contentLiveData, retryLiveData, emptyLiveData, this, slug)
        loadData(contentPagingSource, forceUpdate, refresh)
    }
}
