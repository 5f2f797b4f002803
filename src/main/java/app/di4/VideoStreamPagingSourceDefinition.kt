package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import live.stream.VideoStreamPagingSource
import app.carousel.ContentListUiStateFactory
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Takes the same two dependencies, in the same order, as VideoDetailsPagingSource in
 * VideoDetailsPagingSourceDefinition.
 */
internal val VideoStreamPagingSourceDefinition: ViewModelScope.(ParametersHolder) -> VideoStreamPagingSource = {
   VideoStreamPagingSource(
      get(GetEntityDetailsWithProgressionUseCase::class, null, null),
      get(ContentListUiStateFactory::class, null, null)
   )
}
