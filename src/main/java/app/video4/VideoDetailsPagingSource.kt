/*
 * Supplies the video details screen with one video per page. It fetches a slug through the
 * progression use case and passes the video's next slug on as the key for the following page. The
 * base class drives paging and turns content lists into UI models through mapContentList, which
 * here adds a fixed background colour.
 */
package app.video4

import annotations.Keep
import app.carousel.ContentListUiStateFactory
import app.multicontent2.BaseMultiContentPagingSource
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.tvaplus.R
import usecase.GetEntityDetailsWithProgressionUseCase

@Keep
class VideoDetailsPagingSource constructor(
        private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
        multiContentStateMapper: ContentListUiStateFactory)
    : BaseMultiContentPagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun requestContent(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<ContentDto> {
        // offset and count are ignored, so each page is the single entity behind the slug.
        val videoDetailsResult = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug = slug)
        return SlugPagingSourceResult(
                commonResult = CommonResult(videoDetailsResult?.status ?: Status.ERROR,
                        videoDetailsResult?.data as VideoDto?, videoDetailsResult?.exception),
                slug = videoDetailsResult?.data?.next)
    }

    override suspend fun mapContentList(contentListDto: ContentListDto): ContentListUI = ContentListUI(contentListDto,
                backgroundColor = R.color.video_orchestrated_content)
}
