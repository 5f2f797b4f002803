/*
 * Drives a paged see-all list of library content. On reload it binds the shared paging source to a
 * slug and to the base class's data and refresh LiveData. It then publishes a new Pager flow,
 * cached in the view model scope, but only when the base class allows a fetch. navigateToSeeAll
 * emits a screen event that carries the slug, media types and owner.
 */
package seeall

import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow as g_2
import androidx.paging.cachedIn
import androidx.paging.Pager as m0_2
import androidx.paging.PagingData as o0_2
import navigation.QubNavigationService
import navigation.Screen
import app.paging.PagingViewModel
import androidx.annotation.Keep as n_2

/**
 * [PagingViewModel] of library [ContentDto] that queries [MultiContentSeeAllPagingSource]
 */
@n_2
class MultiContentSeeAllViewModel(
    private val multiContentSeeAllPagingSource: MultiContentSeeAllPagingSource,
    qubNavigationService: QubNavigationService?
) : PagingViewModel<ContentDto>(qubNavigationService = qubNavigationService) {

    /**
     * cachedIn keeps the loaded pages for later collectors until viewModelScope is cancelled.
     */
    private fun buildPagingFlow(): g_2<o0_2<ContentDto>> {
        return (
            m0_2(
                multiContentSeeAllPagingSource.getPagingConfig(),
                pagingSourceFactory = { multiContentSeeAllPagingSource }
            ).flow).cachedIn(viewModelScope
        )
    }

    private fun maybeLoad(refresh: Boolean, retry: Boolean) {
        // When shouldFetch declines, the previously published flow stays in place.
        if (shouldFetch(refresh, retry)) {
            setPagingFlow(buildPagingFlow())
        }
    }

    fun navigateToSeeAll(slug: String, mediaType: String, owner: String) {
        pushScreenEvent(
            Screen(
                "QUB_SCREEN_MULTI_CONTENT_SEE_ALL",
                mapOf(
                    "SLUG" to slug,
                    "MEDIA_TYPES" to mediaType,
                    "OWNER" to owner
                )
            )
        )
    }

    /**
     * The source is bound to the slug before maybeLoad, so any new Pager flow reads the updated
     * slug.
     */
    fun reload(slug: String, refresh: Boolean, retry: Boolean) {
        multiContentSeeAllPagingSource.initializeWithSlug(getDataLiveData(), getRefreshLiveData(), slug)
        maybeLoad(refresh, retry)
    }
}
