/*
 * Assembles a RadioBlockViewModel from the entity-details-with-progression use case and the
 * feature checker, both resolved from the scope.
 */
package app.di4

import features.FeatureChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import radio.RadioBlockViewModel
import usecase.GetEntityDetailsWithProgressionUseCase

object RadioBlockViewModelDefinition : Lambda<RadioBlockViewModel>(2),
    Function2<Scope, ParametersHolder, RadioBlockViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RadioBlockViewModel {
        // Only two collaborators are injected, passed in the order the constructor declares them.
        return RadioBlockViewModel(
            scope.get<GetEntityDetailsWithProgressionUseCase>(),
            scope.get<FeatureChecker>(),
        )
    }
}
