package sports

import app.auth.OttAuthenticationService
import app.browse.ContentPagingSource
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.permission.PermissionGroupChecker
import content.LazyContentLoader
import features.FeatureChecker
import viewmodel2.ContentPagingViewModel

/**
 * The sports screen's view model, as KoinModules builds it: its lists page the configured sports slug through the content source and keep what the default filter supports; fragment_sports shows its loading flag.
 */
class SportsViewModel(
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

    /** Read at each load, so it follows the current configuration. */
    val currentSlug: String
        get() = configService.appConfig.sportSlug

    /** Binds the source to this view model's live data and the slug, then pages it. */
    fun loadSlug(slug: String, forceUpdate: Boolean, refresh: Boolean) {
        contentPagingSource.initialize(contentLiveData, retryLiveData, emptyLiveData, this, slug)
        loadData(contentPagingSource, forceUpdate, refresh)
    }
}
