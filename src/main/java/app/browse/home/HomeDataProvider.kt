package app.browse.home

import app.carousel.ContentListUiStateFactory
import browse.BrowseStateCache
import domain.ContentRepository
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase

/** The home's data sources, held together as di4 builds them; its callers only hand them on. */
class HomeDataProvider(
    private val contentRepository: ContentRepository,
    private val getEntityDetailsUseCase: GetEntityDetailsWithProgressionUseCase,
    private val browseLocalCache: BrowseStateCache,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val contentListUiStateFactory: ContentListUiStateFactory,
)
