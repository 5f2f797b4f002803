/*
 * Paging view model for a video entity's content lists. It fetches each page through the
 * progression use case, feeding the next slug back into paging. It picks a list background colour
 * from the media held in contentDtoLiveData, based on its seasons and related content. Call the
 * six-argument initialize, not the base one, so the related-content flag is set.
 */
package app.lifecycle2

import androidx.lifecycle.MutableLiveData
import app.carousel.ContentListUiStateFactory
import app.content.model.SeasonDto
import app.content.model.VideoContentDto
import app.multicontent2.BaseMultiContentPagingSource
import app.multicontent2.ContentListTransformer
import app.paging.SlugPagingSourceResult
import app.cardstate.UiState2
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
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

    /**
     * Orchestrated colour applies only when the current media has a season with episodes, or
     * related lists while the flag is on; otherwise, including when no media is loaded, the
     * automatic colour is used.
     */
    override suspend fun mapContentList(contentListDto: ContentListDto): ContentListUI {
        val media = contentDtoLiveData.value as? T
        val valueRes = when {
            media?.hasSeasonsOrRelatedContent() == true -> getOrchestratedColorRes(media)
            else -> getAutomaticColorRes(media)
        }
        return ContentListUI(
            data = contentListDto,
            backgroundColor = valueRes,
        )
    }

    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<ContentDto> {
        // offset and count are not forwarded; each page is addressed only by its slug.
        val response = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug = slug)
        // A null response becomes an ERROR result with null data and exception instead of failing.
        val result = CommonResult<ContentDto>(
            status = response?.status ?: Status.ERROR,
            data = response?.data as T?,
            exception = response?.exception,
        )
        // The page's own next field is the slug for the following request, so a null next yields a
        // null slug.
        return SlugPagingSourceResult(
            commonResult = result,
            slug = result.data?.next,
        )
    }

    fun isRelatedEnabled() = isRelatedEnabled

    private fun T?.hasSeasons(): Boolean {
        // Only entries that are SeasonDto and have episodes count, so a season list holding only
        // empty seasons gives false.
        return if (this == null) false else seasons?.contents?.any { it is SeasonDto && it.hasEpisodes() } == true
    }

    private fun T?.hasSeasonsOrRelatedContent(): Boolean =
        hasSeasons() || hasRelatedContent()

    /**
     * Disabled related content makes this false whatever the media holds; otherwise at least one
     * related entry must be a ContentListDto.
     */
    private fun T?.hasRelatedContent(): Boolean =
        isRelatedEnabled && this?.relatedContents?.contents?.any { it is ContentListDto } == true

    fun initialize(
        contentDtoLiveData: MutableLiveData<ContentDto>,
        contentResponseLiveData: MutableLiveData<List<UiState2>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        transformer: ContentListTransformer?,
        sourceId: String?,
        isRelatedEnabled: Boolean,
    ) {
        // Stored before the base initialize so that any mapping that follows reads the new flag.
        this.isRelatedEnabled = isRelatedEnabled
        initialize(
            contentDtoLiveData,
            contentResponseLiveData,
            isEmptyLiveData,
            transformer,
            sourceId,
        )
    }
}
