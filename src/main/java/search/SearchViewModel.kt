/*
 * Each search call stores the query and category, then, unless shouldFetch declines, builds a
 * one-page source that asks the content search for the category's typology, binds it to the
 * model's data and refresh live data, and publishes its Pager flow; selectContent reports the last
 * stored query.
 */
package search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.paging.PageNumberPagingSource
import app.paging.PagingViewModel
import app.search4.toTypology
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import search3.ContentSearch
import search3.TypologySubTypology

/**
 * The search see-all screen's model: the results of one query in one category. The content search
 * takes no offset, so the results come as one page.
 */
class SearchViewModel(
    private val contentSearch: ContentSearch,
    private val analyticsTracker: AnalyticsTracker,
) : PagingViewModel<ContentDto>() {

    /**
     * Null until search first runs, and selectContent passes it as it is.
     */
    private var query: String? = null
    /**
     * The fetch reads this at each call, so a later setCategory changes what an existing source
     * fetches.
     */
    private var category = SearchTypeItem.UNKNOWN

    fun setCategory(category: SearchTypeItem) {
        this.category = category
    }

    /**
     * The query and category change even when shouldFetch then stops the load.
     */
    fun search(query: String, category: SearchTypeItem, shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        this.query = query
        setCategory(category)
        if (!shouldFetch(shouldRefreshData, shouldPersistData)) return
        val results = object : PageNumberPagingSource<ContentDto>() {
            // A null next key ends paging after the first page.
            override fun computeNextKey(data: List<ContentDto>?, nextPageNumber: Int): Int? = null

            // A null search answer becomes a failure result.
            override suspend fun fetchPage(nextPageNumber: Int, pageSize: Int): CommonResult<List<ContentDto>> =
                contentSearch.search(listOf(TypologySubTypology(toTypology(this@SearchViewModel.category).value)), query, pageSize)
                    ?: CommonResult.failure()
        }
        val config = results.getPagingConfig()
        // The source gets the same page sizes the Pager is built with.
        results.initialize(getDataLiveData(), getRefreshLiveData(), config.pageSize, config.initialLoadSize, config.prefetchDistance)
        setPagingFlow(Pager(config, pagingSourceFactory = { results }).flow.cachedIn(viewModelScope))
    }

    /** A chosen result is reported with the query that found it. */
    fun selectContent(content: ContentDto) = analyticsTracker.trackSearchResult(query, content)
}
