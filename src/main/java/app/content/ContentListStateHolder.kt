package app.content

import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import browse.BrowseStateCache

/**
 * Holds what a content list's state is built from; callers only construct it.
 */
class ContentListStateHolder(
    private val appConfig: AppConfigSource,
    private val contentListStateCache: BrowseStateCache,
    private val contentListUiStateFactory: ContentListUiStateFactory,
)
