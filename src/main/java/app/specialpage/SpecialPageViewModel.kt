/*
 * Backs the special page screen by holding the selected slug and loading content for it. The
 * available slugs come from the app config's special slug list. To reload, the paging source is
 * pointed at the slug and at this view model's content, retry and empty LiveData, and then the
 * base class's loadData runs with it. Content filtering is fixed to the standalone filter.
 */
package app.specialpage

import androidx.lifecycle.MutableLiveData
import annotations.Keep
import app.auth.OttAuthenticationService
import app.browse.ContentPagingSource
import app.config2.AppConfigSource
import content.LazyContentLoader
import features.FeatureChecker
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.permission.PermissionGroupChecker
import viewmodel2.ContentPagingViewModel

@Keep
class SpecialPageViewModel(
    private val pagePagingSource: ContentPagingSource,
    lazyLoadContentUseCase: LazyContentLoader,
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    liveProgramResolverService: LiveProgramResolver,
) : ContentPagingViewModel(
    lazyLoadContentUseCase,
    pagePagingSource,
    authService,
    permissionService,
    configService,
    featureFlagService,
    liveProgramResolverService
) {

    /**
     * Always the standalone filter, so loadStrategy never changes over the view model's life.
     */
    private val sourceType: ContentFilter = ContentFilter.StandaloneContentFilter

    /**
     * Currently selected slug.
     */
    val selectedSlug = MutableLiveData<String>()

    override val loadStrategy: ContentFilter get() = sourceType

    /**
     * Returns all supported slugs.
     */
    fun getSlugs(): List<String> = configService.appConfig.specialSlugs

    /**
     * Loads the page data corresponding to the specified slug.
     * @param slug the slug.
     */
    fun reloadPage(slug: String, shouldAppend: Boolean, forceReload: Boolean) {
        // This must come before loadData so the source fetches for this slug and posts its
        // results, retries and empty state to these LiveData.
        pagePagingSource.initialize(
            contentLiveData,
            retryLiveData,
            emptyLiveData,
            this,
            slug
        )
        loadData(pagePagingSource, shouldAppend, forceReload)
    }

    /**
     * Selects the specified slug.
     * @param slug the slug.
     */
    fun selectSlug(slug: String) {
        // LiveData.setValue must run on the main thread, and it notifies observers even when the
        // slug is unchanged.
        selectedSlug.value = slug
    }
}
