/*
 * Pages library content by slug. Each page request calls the progression use case and repackages
 * the returned content list, together with its next cursor, into a slug paging result.
 */
package seeall

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import app.paging.SlugPagingSource
import app.paging.SlugPagingSourceResult
import usecase.GetEntityDetailsWithProgressionUseCase
import androidx.annotation.Keep as n_2

@n_2
class MultiContentSeeAllPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase
) : SlugPagingSource<ContentDto>() {

    override suspend fun fetchPage(
        isFirstLoad: Boolean,
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<List<ContentDto>> {
        val contentListDtoResult = getEntityDetailsWithProgressionUseCase<ContentListDto>(slug, count, offset)
        // A null use case result becomes an ERROR status with no data and no exception, and the
        // next cursor is also null.
        return SlugPagingSourceResult(
            CommonResult(
                contentListDtoResult?.status ?: Status.ERROR,
                contentListDtoResult?.data?.contents,
                contentListDtoResult?.exception
            ),
            contentListDtoResult?.data?.next
        )
    }
}
