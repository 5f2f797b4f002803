package shows

import app.auth.OttAuthenticationService
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.browse.ContentPagingSource
import app.permission.PermissionGroupChecker
import content.LazyContentLoader
import features.FeatureChecker
import viewmodel2.ContentPagingViewModel

/**
 * The shows screen's view model (ShowsFragment, fragment_shows): its lists page through the content source and keep what the default filter supports.
 */
class ShowsViewModel(
    private val contentPagingSource: ContentPagingSource,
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

    /** The shows slug of the current configuration, read at each call. */
    val currentFilter: String
        get() = configService.appConfig.showsSlug

    /** Binds the source to this view model's live data and the slug, then pages it. */
    fun loadItems(slug: String, forceRefresh: Boolean, persistData: Boolean) {
        contentPagingSource.initialize(contentLiveData, retryLiveData, emptyLiveData, this, slug)
        loadData(contentPagingSource, forceRefresh, persistData)
    }
}
