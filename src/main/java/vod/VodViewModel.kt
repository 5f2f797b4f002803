package vod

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
 * The on-demand screen's view model, as KoinModules builds it (VodFragment, fragment_vod): its lists page through the VOD source and keep what the default filter supports.
 */
class VodViewModel(
    private val vodSource: ContentPagingSource,
    lazyContentLoader: LazyContentLoader,
    authService: OttAuthenticationService,
    permissionGroupChecker: PermissionGroupChecker,
    appConfigSource: AppConfigSource,
    featureChecker: FeatureChecker,
    liveProgramResolver: LiveProgramResolver,
) : ContentPagingViewModel(
    lazyContentLoader,
    vodSource,
    authService,
    permissionGroupChecker,
    appConfigSource,
    featureChecker,
    liveProgramResolver,
) {
    override val loadStrategy: ContentFilter = ContentFilter.PassThroughContentFilter

    /** The VOD slug of the current configuration. */
    fun currentRequest(): String = configService.appConfig.vodSlug

    /** Binds the source to this view model's live data and the slug, then pages it. */
    fun load(slug: String, forceRefresh: Boolean, persistData: Boolean) {
        vodSource.initialize(contentLiveData, retryLiveData, emptyLiveData, this, slug)
        loadData(vodSource, forceRefresh, persistData)
    }
}
