/*
 * Builds HomeViewModel from twelve scope lookups, and each lookup's type comes from the matching
 * constructor parameter.
 */
package app.di4

import app.browse.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        // Only the first argument carries a qualifier, ANALYTICS_EVENT_SERVICE. The other eleven
        // are unqualified lookups whose types Kotlin infers from the constructor parameters.
        return HomeViewModel(
            scope.get(named("ANALYTICS_EVENT_SERVICE")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
