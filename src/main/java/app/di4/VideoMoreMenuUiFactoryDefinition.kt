/*
 * Supplies VideoMoreMenuUiFactory from three unqualified lookups: the feature checker, the
 * favorite-state use case and the command provider.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import features.FeatureChecker
import app.moremenu.command.CommandProvider
import app.moremenu2.VideoMoreMenuUiFactory
import usecase.GetStateFavoriteUseCase

/**
 * The arguments go in the same order as for StoryMoreMenuUiFactory, so all three menu factories
 * share one dependency set.
 */
internal val VideoMoreMenuUiFactoryDefinition: ViewModelScope.(ParametersHolder) -> VideoMoreMenuUiFactory = {
   VideoMoreMenuUiFactory(
      get(FeatureChecker::class, null, null),
      get(GetStateFavoriteUseCase::class, null, null),
      get(CommandProvider::class, null, null)
   )
}
