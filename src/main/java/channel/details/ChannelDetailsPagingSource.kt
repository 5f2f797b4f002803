/*
 * Loads a channel's details as one page for the shared multi-content paging base. Each request
 * fetches the entity by slug and wraps the outcome with the details' next value as the slug for
 * the following request.
 */
package channel.details

import app.carousel.ContentListUiStateFactory
import app.multicontent2.BaseMultiContentPagingSource
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import usecase.GetEntityDetailsWithProgressionUseCase
import annotations.Keep2

@Keep2
class ChannelDetailsPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateFactory,
) : BaseMultiContentPagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun requestContent(
        slug: String, offset: Int?, count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        // offset and count are ignored, so the slug alone decides what is loaded.
        val result = getEntityDetailsWithProgressionUseCase.execute<ChannelDetailsDto>(slug)
        // A null result becomes an ERROR status with null data and exception, and the next slug is
        // null whenever the result or its data is missing.
        return SlugPagingSourceResult(
            commonResult = com.sydarix.qub.common.CommonResult(
                result?.status ?: Status.ERROR, result?.data, result?.exception
            ), slug = result?.data?.next
        )
    }

}
