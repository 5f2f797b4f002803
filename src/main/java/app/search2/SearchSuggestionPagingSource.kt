/*
 * Reuses the page-content view model for search suggestions by replacing only how a page is
 * fetched. The base class does the rest with the use case and the mapper passed to it.
 */
package app.search2

import app.carousel.ContentListUiStateFactory
import app.multicontent2.PageContentViewModel
import app.search3.FamilyPageSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import usecase.GetEntityDetailsWithProgressionUseCase
import annotations.Keep2

@Keep2
class SearchSuggestionPagingSource(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val fetchSearchSuggestionsUseCase: FamilyPageSource,
    multiContentStateMapper: ContentListUiStateFactory
) : PageContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    /**
     * Only familyType is forwarded; pageType and deviceType are ignored, so suggestions depend on
     * the family alone.
     */
    override suspend fun fetchPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        deviceType: DeviceTypeEnum
    ): CommonResult<PageDto> =
        fetchSearchSuggestionsUseCase.fetchFamilyPage(familyType)
}
