package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import app.carousel.ContentListUiStateFactory
import usecase.GetEntityDetailsWithProgressionUseCase
import app.video4.VideoDetailsPagingSource

/**
 * Takes the same two dependencies, in the same order, as VideoStreamPagingSource in
 * VideoStreamPagingSourceDefinition.
 */
internal val VideoDetailsPagingSourceDefinition: ViewModelScope.(ParametersHolder) -> VideoDetailsPagingSource = {
   VideoDetailsPagingSource(
      get(GetEntityDetailsWithProgressionUseCase::class, null, null),
      get(ContentListUiStateFactory::class, null, null)
   )
}
