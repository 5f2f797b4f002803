package app.browse.home

import app.browse.ContentPagingSource
import app.carousel.ContentListUiStateFactory
import browse.BrowseStateCache
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Paging source of the home page: loads a slug like the other pages and records the visit; the
 * home screens ask for it by this type.
 */
class HomePagePagingSource(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    browseStateService: BrowseStateCache,
    multiContentStateMapper: ContentListUiStateFactory
) : ContentPagingSource(getEntityDetailsWithProgressionUseCase, browseStateService, multiContentStateMapper)
