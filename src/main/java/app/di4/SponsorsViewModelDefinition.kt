/*
 * Creates a SponsorsViewModel whose only dependency is the AppConfigSource resolved from the Koin
 * scope.
 */
package app.di4

import app.sponsors.SponsorsViewModel
import app.config2.AppConfigSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object SponsorsViewModelDefinition : Lambda<SponsorsViewModel>(2),
    Function2<Scope, ParametersHolder, SponsorsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SponsorsViewModel {
        // A fresh view model is built on every invoke, while the config source comes from its own
        // definition.
        return SponsorsViewModel(
            scope.get<AppConfigSource>(),
        )
    }
}
