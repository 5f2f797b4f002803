/*
 * Paging source for a video stream page that fetches the entity by slug through the progression
 * use case and wraps each content list with the video orchestrated color.
 */
package live.stream

import annotations.Keep2
import app.carousel.ContentListUiStateFactory
import app.multicontent2.BaseMultiContentPagingSource
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.tvaplus.R
import usecase.GetEntityDetailsWithProgressionUseCase

@Keep2
class VideoStreamPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateFactory
) : BaseMultiContentPagingSource(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {

    override suspend fun mapContentList(contentListDto: ContentListDto): ContentListUI {
        return ContentListUI(contentListDto, R.color.video_orchestrated_content)
    }

    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        // The whole entity is fetched in one call keyed by slug; its data's next value becomes the
        // key for the following page.
        val result = getEntityDetailsWithProgressionUseCase.invoke<ContentDto>(slug)
        // A null result is reported as an ERROR status with no data and no next key.
        return SlugPagingSourceResult(
            CommonResult(result?.status ?: Status.ERROR, result?.data, result?.exception),
            result?.data?.next
        )
    }
}
