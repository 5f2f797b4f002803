/*
 * Configures the shared multi-content view model for search suggestions by supplying
 * SearchSuggestionPagingSource as its page source; it adds no behavior of its own.
 */
package app.search2

import app.config2.AppConfigSource
import content.LazyContentLoader
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import outline.PositionLabeler
import annotations.Keep2
import clock.Clock

@Keep2
class SearchSuggestionsViewModel(
    private val searchSuggestionPagingSource: SearchSuggestionPagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: LazyContentLoader,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    searchSuggestionPagingSource,
    getCompleteInfoService,
    configService,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
    shareCommand = shareCommand
)
