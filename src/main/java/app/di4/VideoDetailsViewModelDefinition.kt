/*
 * Koin definition that builds a VideoDetailsViewModel from seventeen scope lookups, two of which
 * use named qualifiers.
 */
package app.di4

import app.video4.VideoDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object VideoDetailsViewModelDefinition : Function2<Scope, ParametersHolder, VideoDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoDetailsViewModel {
        // The analytics service comes first and the auth service fifth. The last two arguments use
        // getOrNull, so they become null when no definition exists, while each other lookup
        // throws.
        return VideoDetailsViewModel(
            scope.get(named("ANALYTICS_EVENT_SERVICE")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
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
            scope.getOrNull(),
            scope.getOrNull()
        )
    }
}
