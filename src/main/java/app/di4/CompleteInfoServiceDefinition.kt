/*
 * Supplies CompleteInfoService as a GetCompleteInfoService built from six scope lookups, each by
 * type with no qualifier or parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import app.realestate.GetRealEstateTransactionsUseCase as RealEstateTransactionsUseCase
import uistate.CustomPageUiStateBuilder
import uistate.VideoStreamUiStateBuilder
import app.carousel.ItemUiStateFactory
import app.multicontent2.CompleteInfoService
import app.multicontent2.GetCompleteInfoService
import app.livestream.LiveProgramResolver
import usecase.GetStateFavoriteUseCase

/**
 * The six lookups run in constructor argument order, and each type must already be bound in this
 * scope or a parent, or the lookup throws when this definition runs.
 */
internal val CompleteInfoServiceDefinition: ViewModelScope.(ParametersHolder) -> CompleteInfoService = {
   GetCompleteInfoService(
      get(GetStateFavoriteUseCase::class, null, null),
      get(LiveProgramResolver::class, null, null),
      get(RealEstateTransactionsUseCase::class, null, null),
      get(CustomPageUiStateBuilder::class, null, null),
      get(VideoStreamUiStateBuilder::class, null, null),
      get(ItemUiStateFactory::class, null, null)
   )
}
