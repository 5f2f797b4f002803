/*
 * Loads the live listing through a shared paging source. Each load first binds the source to the
 * base class's content, retry and empty LiveData, this view model and a slug. It then starts
 * loading with the force and refresh flags.
 */
package lives

import app.auth.OttAuthenticationService
import app.browse.ContentPagingSource
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.permission.PermissionGroupChecker
import content.LazyContentLoader
import features.FeatureChecker
import viewmodel2.ContentPagingViewModel

class LivesViewModel(
    pagePagingSource: ContentPagingSource,
    lazyLoadContentUseCase: LazyContentLoader,
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    liveProgramResolverService: LiveProgramResolver
) :
    ContentPagingViewModel(
        lazyLoadContentUseCase,
        pagePagingSource,
        authService,
        permissionService,
        configService,
        featureFlagService,
        liveProgramResolverService
    ) {
    /**
     * The constructor parameter is not a property, so it is stored here to be usable inside
     * loadLive.
     */
    private val pagingSource = pagePagingSource
    override val loadStrategy: ContentFilter = ContentFilter.StandaloneContentFilter
    /**
     * The config is read on each access, so a changed live slug applies to the next load.
     */
    val currentSlug: String
        get() = configService.appConfig.livesSlug

    /**
     * The source is initialized on every call, before loadData, so it always holds the slug passed
     * in that call when loading starts.
     */
    fun loadLive(slug: String, forceUpdate: Boolean, refresh: Boolean) {
        pagingSource
            .initialize(
                contentLiveData,
                retryLiveData,
                emptyLiveData,
                this,
                slug
            )
        loadData(pagingSource, forceUpdate, refresh)
    }
}
