/*
 * Feeds a see-all list with library contents, page by page. fetchContent first asks shouldFetch.
 * It then configures the one shared LibraryPagingSource with the owner, the media types, the base
 * class's data and refresh LiveData, and the paging config's sizes. Last, it publishes a Pager
 * flow through setPagingFlow.
 */
package com.sydarix.qub.toolbox.library.seeAll

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.library.LibraryPagingSource
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import toolbox.multicontent.base.MultiContentBase

/**
 * Pages the library's contents of the screen's owner and media types through [LibraryPagingSource].
 */
class LibrarySeeAllViewModel(
    private val libraryPagingSource: LibraryPagingSource,
) : MultiContentBase() {

    override fun fetchContent(
        owner: ContentOwnerEnum,
        mediaTypes: List<MediaTypeEnum>,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean,
    ) {
        // When shouldFetch declines, the existing paging flow stays in place.
        if (!shouldFetch(shouldRefreshData, shouldPersistData)) return
        val config = libraryPagingSource.getPagingConfig()
        libraryPagingSource.contentOwner = owner
        libraryPagingSource.mediaTypes = mediaTypes
        libraryPagingSource.initialize(
            getDataLiveData(),
            getRefreshLiveData(),
            config.pageSize,
            config.initialLoadSize,
            config.prefetchDistance
        )
        // The factory hands back the instance configured above, so its owner and media types apply
        // to every page. cachedIn shares the loaded pages among collectors for the life of
        // viewModelScope.
        setPagingFlow(Pager(config, pagingSourceFactory = { libraryPagingSource }).flow.cachedIn(viewModelScope))
    }
}
