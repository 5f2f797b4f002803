package app.browse.home

import app.carousel.ContentListUiStateFactory
import app.home.usecase.HomePageContentUseCase
import app.multicontent2.PageContentViewModel
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Paging source of the home pages: bound to a family and page type (bindLiveData), its first load
 * fetches that home page; initialized with a slug instead, it loads that slug's entity. Later pages
 * follow the loaded page's next slug.
 */
class HomePagePagingSource(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val homePageContentUseCase: HomePageContentUseCase,
    multiContentStateMapper: ContentListUiStateFactory
) : PageContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun fetchPage(familyType: FamilyTypeEnum, pageType: PageTypeEnum, deviceType: DeviceTypeEnum) =
        homePageContentUseCase.execute(familyType, deviceType, pageType)

    override suspend fun requestContent(slug: String, offset: Int?, count: Int?) =
        if (slug.isEmpty()) super.requestContent(slug, offset, count) else fetchContent(slug, offset, count)
}
