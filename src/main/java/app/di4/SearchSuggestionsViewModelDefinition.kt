package app.di4

import org.koin.core.parameter.ParametersHolder
import content.LazyContentLoader
import org.koin.core.scope.Scope as ViewModelScope
import app.search2.SearchSuggestionPagingSource
import app.search2.SearchSuggestionsViewModel
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import outline.PositionLabeler
import clock.Clock
import app.config2.AppConfigSource

/**
 * Lookups follow constructor order. CompleteInfoService is the type CompleteInfoServiceDefinition
 * builds as GetCompleteInfoService, and PositionLabeler the type PositionLabelerDefinition builds as
 * NestingLabeler.
 */
internal val SearchSuggestionsViewModelDefinition: ViewModelScope.(ParametersHolder) -> SearchSuggestionsViewModel = {
   SearchSuggestionsViewModel(
      get(SearchSuggestionPagingSource::class, null, null),
      get(CompleteInfoService::class, null, null),
      get(LazyContentLoader::class, null, null),
      get(ShareContentCommand::class, null, null),
      get(Clock::class, null, null),
      get(AppConfigSource::class, null, null),
      get(PositionLabeler::class, null, null)
   )
}
