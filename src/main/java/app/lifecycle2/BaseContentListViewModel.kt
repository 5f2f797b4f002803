package app.lifecycle2

import androidx.lifecycle.MutableLiveData
import app.carousel.ContentListUiStateFactory
import app.content.model.SeasonDto
import app.content.model.VideoContentDto
import app.multicontent2.BaseMultiContentPagingSource
import app.multicontent2.ContentListTransformer
import app.paging.SlugPagingSourceResult
import app.usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.getAutomaticColorRes
import com.sydarix.qub.toolbox.getOrchestratedColorRes

abstract class BaseContentListViewModel<T : VideoContentDto>(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateFactory,
) : BaseMultiContentPagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper)
{
    private var isRelatedEnabled = false

    override suspend fun mapContentList(contentListDto: ContentListDto): ContentListUI {
        // This is an unchecked cast. If the value is missing or not a T, media is null and the
        // automatic colour is used.
        val media = contentDtoLiveData.value as? T
        val valueRes = when {
            // The orchestrated colour applies only when a season has episodes, or when related
            // content is enabled and contains a content list.
            media?.hasSeasonsOrRelatedContent() == true -> media.getOrchestratedColorRes()
            else -> media.getAutomaticColorRes()
        }
        return ContentListUI(
            contentListDto = contentListDto,
            colorRes = valueRes,
        )
    }

    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<T> {
        val response = getEntityDetailsWithProgressionUseCase.getEntityDetails(slug = slug)
        // A null response becomes an ERROR result with null data and no exception.
        val result = CommonResult(
            status = response?.status ?: Status.ERROR,
            data = response?.data as T?,
            exception = response?.exception,
        )
        return SlugPagingSourceResult(
            result = result,
            nextPage = result.data?.next,
        )
    }

    fun isRelatedEnabled() = isRelatedEnabled

    private fun T?.hasSeasons(): Boolean {
        return if (this == null) false else seasons?.contents?.any { it is SeasonDto && it.hasEpisodes() } == true
    }

    private fun T?.hasSeasonsOrRelatedContent(): Boolean =
        hasSeasons() || hasRelatedContent()

    private fun T?.hasRelatedContent(): Boolean =
        isRelatedEnabled && this?.relatedContents?.contents?.any { it is ContentListDto } == true

    fun initialize(
        contentDtoLiveData: MutableLiveData<T>,
        contentResponseLiveData: MutableLiveData<CommonResponse<ErrorDto>?>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        transformer: ContentListTransformer?,
        sourceId: String?,
        isRelatedEnabled: Boolean,
    ) {
        // The flag is stored before binding, so any mapping that runs after binding sees it.
        this.isRelatedEnabled = isRelatedEnabled
        bindLiveData(
            contentDtoLiveData,
            contentResponseLiveData,
            isEmptyLiveData,
            transformer,
            sourceId,
        )
    }
}
