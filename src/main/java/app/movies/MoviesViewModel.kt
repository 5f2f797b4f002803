/*
 * Loads movie content for a slug: loadSlug first binds the paging source to the slug, to the
 * inherited content, retry and empty LiveData and to this view model, then passes it to the
 * inherited loadData. The slug comes from the app config, the load strategy is
 * PassThroughContentFilter, and the page size is taken from SlugPagingSource.
 */
package app.movies

import app.browse.ContentPagingSource
import app.config2.AppConfigSource
import content.LazyContentLoader
import app.auth.OttAuthenticationService
import app.permission.PermissionGroupChecker
import features.FeatureChecker
import app.livestream.LiveProgramResolver
import app.content2.ContentFilter
import app.paging.SlugPagingSource
import viewmodel2.ContentPagingViewModel

class MoviesViewModel(pagePagingSource: ContentPagingSource, lazyLoadContentUseCase: LazyContentLoader,  authService: OttAuthenticationService, permissionService: PermissionGroupChecker, configService: AppConfigSource, featureFlagService: FeatureChecker, liveProgramResolverService: LiveProgramResolver) : ContentPagingViewModel(lazyLoadContentUseCase,pagePagingSource, authService, permissionService, configService, featureFlagService, liveProgramResolverService) {

    override val loadStrategy: ContentFilter = ContentFilter.PassThroughContentFilter

    /**
     * The same instance is passed to the superclass; this private field lets loadSlug reach it.
     */
    private val pagePagingSource: ContentPagingSource = pagePagingSource

    val currentSlug get() = configService.appConfig.moviesSlug

    fun loadSlug(slug: String, attemptUserVodListUpdate: Boolean, forceRefresh: Boolean) {
        // The source gets its slug and target LiveData here, before loadData starts loading from
        // it.
        pagePagingSource.initialize(contentLiveData, retryLiveData, emptyLiveData, this@MoviesViewModel, slug)
        loadData(pagePagingSource, attemptUserVodListUpdate, forceRefresh)
    }

    companion object {

        /**
         * Exposed as a static field for Java callers, holding the same value as
         * SlugPagingSource.PAGE_SIZE.
         */
        @JvmField
        val PAGE_SIZE = SlugPagingSource.PAGE_SIZE
    }
}
