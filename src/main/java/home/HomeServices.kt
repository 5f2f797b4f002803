package home

import app.browse.home.HomePagePagingSource
import app.multicontent2.CompleteInfoService
import browse.BrowseStateCache
import content.LazyContentLoader
import state.RefreshStateObserver

/** The home's services, held together as di4 builds them; its callers only hand them on. */
class HomeServices(
    val homePagePagingSource: HomePagePagingSource,
    val getCompleteInfoService: CompleteInfoService,
    val lazyLoadContentUseCase: LazyContentLoader,
    val browseStateService: BrowseStateCache,
    val refreshStateService: RefreshStateObserver,
)
