/*
 * Loads library contents page by page through the page-number paging base, filtered by owner and
 * media types. The settable filters are read on each fetch, and when the saved library filter is
 * downloads, paging stops after the first page.
 */
package app.library

import app.library5.ContentLibrary
import app.paging.PageNumberPagingSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.SectionFilterEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import preferences.PreferencesStore
import annotations.Keep2

@Keep2
class LibraryPagingSource(private val fetchLibraryContentUseCase: ContentLibrary, propertiesService: PreferencesStore) : PageNumberPagingSource<ContentDto>() {
    /**
     * Every owner's contents of every media type, unless a screen narrows them.
     */
    var contentOwner = ContentOwnerEnum.ALL
    var mediaTypes: List<MediaTypeEnum>? = null

    // With the downloads filter saved, everything comes in a single page.
    private val isDownloadsOnly = SectionFilterEnum.DOWNLOADS.value ==
            propertiesService.getOptionalString("LIBRARY_SAVED_FILTER", SectionFilterEnum.ALL.value)

    /**
     * A null key tells the paging base there is no next page.
     */
    override fun computeNextKey(data: List<ContentDto>?, nextPageNumber: Int): Int? =
            if (isDownloadsOnly) null else super.computeNextKey(data, nextPageNumber)

    override suspend fun fetchPage(nextPageNumber: Int, pageSize: Int): CommonResult<List<ContentDto>> {
        val contentsResult = fetchLibraryContentUseCase.fetchContents(contentOwner, mediaTypes, pageSize, nextPageNumber)
        // Status, data and exception are carried over unchanged into the paging result type.
        return CommonResult(status = contentsResult.status, data = contentsResult.data, exception = contentsResult.exception)
    }
}
