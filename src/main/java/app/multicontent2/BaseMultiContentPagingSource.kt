/*
 * Loads one ContentDto per slug page, turns its content lists into UiState2 items and publishes
 * the raw DTO to a LiveData. fetchPage calls the subclass's requestContent on the first load and
 * fetchContent on later loads; convertResult then checks the status, applies the optional
 * ContentListTransformer, maps each list and passes the result to the state factory. initialize
 * must run before any page is converted, because contentDtoLiveData is lateinit and postProcessor
 * is set there.
 */
package app.multicontent2

import androidx.lifecycle.MutableLiveData
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import app.multicontent3.filterNonEmptyLists
import app.paging.SlugPagingSource
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.hasStickyContent
import usecase.GetEntityDetailsWithProgressionUseCase
import androidx.annotation.Keep as Keep2

@Keep2
abstract class BaseMultiContentPagingSource(private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase, private val multiContentStateMapper: ContentListUiStateFactory) : SlugPagingSource<UiState2>() {

    /**
     * Stays null until initialize supplies one; while null, content lists are passed through
     * untransformed.
     */
    private var postProcessor: ContentListTransformer? = null

    /**
     * Reading it before initialize throws UninitializedPropertyAccessException; every successful
     * page overwrites it, so it holds the latest page's DTO.
     */
    protected lateinit var contentDtoLiveData: MutableLiveData<ContentDto>

    // Filters & converts a list of ContentListDto -> list of ContentListUI via mapContentList.
    private suspend fun toContentListUI(contentList: List<ContentListDto>?): List<ContentListUI>? {
        // A null input yields null, which convertResult returns as a page with no items.
        if (contentList == null) {
            return null
        }
        return contentList.filterNonEmptyLists().map { mapContentList(it) }
    }

    open suspend fun mapContentList(contentListDto: ContentListDto): ContentListUI {
        // The default mapping passes null as the second argument; subclasses override it to supply
        // a value.
        return ContentListUI(contentListDto, null)
    }

    // Fetches the ContentDto for the given slug and wraps it in a SlugPagingSourceResult.
    open suspend fun fetchContent(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<ContentDto> {
        return toContentResponse(
            getEntityDetailsWithProgressionUseCase(slug, count = count, offset = offset)
        )
    }

    open fun extractContentLists(contentDto: ContentDto?): List<ContentListDto>? {
        return contentDto?.listOfContentList
    }

    // Converts a SlugPagingSourceResult<ContentDto> into a list of UiState2.
    // Also stores the raw ContentDto in contentDtoLiveData for downstream access.
    open suspend fun convertResult(result: SlugPagingSourceResult<ContentDto>?): List<UiState2>? {
        val response = result?.commonResult
        // A null result or any non-SUCCESS status gives null items, while fetchPage still forwards
        // the original status and exception.
        if (response?.status != Status.SUCCESS) {
            return null
        }
        // LiveData.setValue must be called on the main thread, so this relies on the dispatcher
        // the caller runs on.
        contentDtoLiveData.value = response.data
        var contentList = extractContentLists(response.data)
        // Apply optional post-processing via ContentListTransformer
        postProcessor?.let {
            // If the transformer returns null, the untransformed list is kept.
            contentList = it.transformListContents(contentList) ?: contentList
        }
        val itemsFound = toContentListUI(contentList) ?: return null
        return multiContentStateMapper.createUiStates(itemsFound, hasStickyContent = response.data.hasStickyContent)
    }

    abstract suspend fun requestContent(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<ContentDto>

    /**
     * A null result becomes an ERROR result with null data and exception, and no next slug;
     * otherwise the next slug comes from data.next.
     */
    fun toContentResponse(result: CommonResult<ContentDto>?): SlugPagingSourceResult<ContentDto> {
        return SlugPagingSourceResult(
            CommonResult(
                result?.status ?: Status.ERROR,
                result?.data,
                result?.exception
            ),
            result?.data?.next
        )
    }

    open fun initialize(contentDtoLiveData: MutableLiveData<ContentDto>, contentResponseLiveData: MutableLiveData<List<UiState2>>, isEmptyLiveData: MutableLiveData<Boolean>, postProcessor: ContentListTransformer?, slug: String?) {
        this.contentDtoLiveData = contentDtoLiveData
        this.postProcessor = postProcessor
        super.initializeWithSlug(contentResponseLiveData, isEmptyLiveData, slug)
    }

    // Loads a page via requestContent on first load or fetchContent otherwise,
    // then converts the result via convertResult.
    override suspend fun fetchPage(isFirstLoad: Boolean, slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<List<UiState2>> {
        val pageResult = if (isFirstLoad) requestContent(slug, offset, count) else fetchContent(slug, offset, count)
        val response = pageResult.commonResult
        // The status and exception come from the raw result, the data is replaced by the converted
        // states, and the raw result's slug is passed through.
        return SlugPagingSourceResult(CommonResult(response.status, convertResult(pageResult), response.exception), pageResult.slug)
    }
}
