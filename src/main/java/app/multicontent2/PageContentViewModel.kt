/*
 * Supplies a paging source whose pages come from a subclass-defined fetchPage, keyed by family,
 * page and device type. bindLiveData hands the LiveData outputs to the base initialize and stores
 * the three types. requestContent reads those types on every page load and wraps the fetched
 * PageDto with its next key, so bindLiveData must run first.
 */
package app.multicontent2

import androidx.lifecycle.MutableLiveData as n0_2
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import usecase.GetEntityDetailsWithProgressionUseCase
import androidx.annotation.Keep as Keep2

@Keep2
abstract class PageContentViewModel(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateFactory
) : BaseMultiContentPagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    // Set in bindLiveData before any page is requested
    private lateinit var familyType: FamilyTypeEnum
    private lateinit var pageType: PageTypeEnum
    private lateinit var deviceType: DeviceTypeEnum

    /**
     * Slug, offset and count do not reach fetchPage; status, data and exception are copied into a
     * new CommonResult, and data?.next is the next key, which is null when data is null.
     */
    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        // Reading these lateinit fields throws UninitializedPropertyAccessException if
        // bindLiveData has not run yet.
        val response = fetchPage(familyType, pageType, deviceType)
        return SlugPagingSourceResult(CommonResult(response.status, response.data, response.exception), response.data?.next)
    }

    /**
     * Subclasses perform the actual request; its status and exception pass through to the paging
     * result unchanged.
     */
    abstract suspend fun fetchPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        deviceType: DeviceTypeEnum
    ): CommonResult<PageDto>

    /**
     * Defaults target HOMEPAGE on MOBILE, while familyType has no default; calling again replaces
     * the types used by later page requests.
     */
    fun bindLiveData(
        contentDtoLiveData: n0_2<ContentDto>,
        contentResponseLiveData: n0_2<List<UiState2>>,
        isEmptyLiveData: n0_2<Boolean>,
        externalAnnotations: ContentListTransformer? = null,
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum = PageTypeEnum.HOMEPAGE,
        deviceType: DeviceTypeEnum = DeviceTypeEnum.MOBILE
    ) {
        super.initialize(contentDtoLiveData, contentResponseLiveData, isEmptyLiveData, externalAnnotations, null)
        this.familyType = familyType
        this.pageType = pageType
        this.deviceType = deviceType
    }
}
