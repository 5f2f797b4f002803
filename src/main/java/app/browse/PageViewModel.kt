/*
 * Drives a single page screen on top of MultiContentViewModel. loadPage must run first: it stores
 * the slug that getDefaultPageKey returns, wires the paging source to the base's live data and
 * this view model, and starts paging. Content set by the base is kept when it is a PageDto and
 * posted to pageLiveData once the initial states arrive.
 */
package app.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cardstate.UiState2
import app.config2.AppConfigSource
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import app.tracking.AnalyticsTracker
import browse.BrowseStateCache
import state.RefreshStateObserver
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import outline.PositionLabeler
import clock.Clock

/**
 * ViewModel for a page and its content
 */
class PageViewModel(
    private val analyticsEventService: AnalyticsTracker,
    private val pagePagingSource: ContentPagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: LazyContentLoader,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    browseStateService: BrowseStateCache,
    refreshStateService: RefreshStateObserver,
    shareCommand: ShareContentCommand,
    clock: Clock,
    val configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    pagePagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    browseStateService,
    refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    private var _pageLiveData = MutableLiveData<PageDto>()
    val pageLiveData: LiveData<PageDto>
        get() = _pageLiveData

    /**
     * Assigned only in loadPage; reading it earlier, for example through getDefaultPageKey, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageSlug: String
    private var currentPage: PageDto? = null

    override fun isBrowseEnabled() = true
    override fun getDefaultPageKey(): String = pageSlug

    override fun setContent(content: ContentDto?) {
        super.setContent(content)
        // The safe cast keeps only PageDto content, and any other type or null resets currentPage
        // to null.
        currentPage = content as? PageDto
    }

    override fun setInitialStates(list: List<UiState2>?) {
        super.setInitialStates(list)
        publishPage()
    }

    private fun publishPage() {
        // When no page is held nothing is posted, yet dialogEvents is still reset to false.
        currentPage?.let { page ->
            _pageLiveData.postValue(page)
        }
        dialogEvents.value = false
    }

    /**
     * Loads the page identified by the slug
     * @param slug Slug of the page
     */
    fun loadPage(
        slug: String,
        savedInstance: Boolean,
        retry: Boolean
    ) {
        pageSlug = slug

        // Hands the source the loaded-content, data and refresh live data, this view model and the
        // slug to load.
        pagePagingSource.initialize(
            loadedContentLiveData,
            getDataLiveData(),
            getRefreshLiveData(),
            this,
            slug
        )
        updatePagingSource(pagePagingSource, savedInstance, retry)
        refreshNeededLiveData.postValue(false)
    }

    fun logContentEvent(searchTerm: String?, content: ContentDto?) {
        // Nothing is tracked for null content, while a null search term is passed through
        // unchanged.
        content?.let {
            analyticsEventService.trackSearchResult(searchTerm, content)
        }
    }
}
