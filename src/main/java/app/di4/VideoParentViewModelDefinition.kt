/*
 * Koin definition that builds a VideoParentViewModel from thirteen dependencies resolved by their
 * parameter types.
 */
package app.di4

import app.video.VideoParentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object VideoParentViewModelDefinition : Function2<Scope, ParametersHolder, VideoParentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoParentViewModel {
        // Only the third argument uses a qualifier, ANALYTICS_EVENT_SERVICE. Every lookup uses get
        // and throws when no matching definition is registered.
        return VideoParentViewModel(
            scope.get(),
            scope.get(),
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
            scope.get()
        )
    }
}
