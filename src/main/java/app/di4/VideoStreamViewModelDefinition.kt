/*
 * Koin definition that builds a VideoStreamViewModel from seventeen scope lookups, with the
 * analytics and auth services picked by their qualifiers.
 */
package app.di4

import live.stream.VideoStreamViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object VideoStreamViewModelDefinition : Function2<Scope, ParametersHolder, VideoStreamViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoStreamViewModel {
        // The analytics service comes first and the auth service third. The final two arguments
        // use getOrNull and may be null, while any other missing definition throws.
        return VideoStreamViewModel(
            scope.get(named("ANALYTICS_EVENT_SERVICE")),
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
            scope.get(),
            scope.get(),
            scope.getOrNull(),
            scope.getOrNull()
        )
    }
}
