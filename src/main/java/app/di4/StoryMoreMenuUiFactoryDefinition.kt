/*
 * Builds StoryMoreMenuUiFactory from a feature checker, the favorite-state use case and the
 * command provider.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import features.FeatureChecker
import app.moremenu.command.CommandProvider
import app.moremenu2.StoryMoreMenuUiFactory
import usecase.GetStateFavoriteUseCase

/**
 * These are the same three lookups, in the same order, as in VideoMoreMenuUiFactoryDefinition and
 * VideoParentMoreMenuUiFactoryDefinition.
 */
internal val StoryMoreMenuUiFactoryDefinition: ViewModelScope.(ParametersHolder) -> StoryMoreMenuUiFactory = {
   StoryMoreMenuUiFactory(
      get(FeatureChecker::class, null, null),
      get(GetStateFavoriteUseCase::class, null, null),
      get(CommandProvider::class, null, null)
   )
}
