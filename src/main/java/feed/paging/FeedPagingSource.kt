/*
 * Supplies feed content to the shared multi-content paging base by running the entity-details use
 * case for a slug. fetchContent passes offset and count through and lets the inherited
 * toContentResponse wrap the response. requestContent first records the slug as accessed in the
 * browse state cache, then fetches without paging parameters. It builds the result itself, typing
 * the data as a feed and taking the response's next value as the following page key.
 */
package feed.paging

import browse.BrowseStateCache
import app.carousel.ContentListUiStateFactory
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import usecase.GetEntityDetailsWithProgressionUseCase
import annotations.Keep2
import app.multicontent2.BaseMultiContentPagingSource
import app.paging.SlugPagingSourceResult

@Keep2
class FeedPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val browseStateService: BrowseStateCache,
    multiContentStateMapper: ContentListUiStateFactory
) : BaseMultiContentPagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun fetchContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        val response = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(
            slug,
            count = count,
            offset = offset,
        )
        return toContentResponse(response)
    }

    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        browseStateService.recordSlugAccess(slug)
        val response = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(
            slug,
        )
        // A null response becomes an ERROR status with no data, no exception and no next key.
        return SlugPagingSourceResult(
            CommonResult(
                response?.status ?: Status.ERROR,
                response?.data as FeedDto?,
                response?.exception
            ),
            response?.data?.next
        )
    }
}
