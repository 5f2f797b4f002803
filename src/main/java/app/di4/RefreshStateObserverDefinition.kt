/*
 * Builds the refresh-state observer from a timer wrapper, a clock and the app config source, each
 * resolved by type.
 */
package app.di4

import app.config2.AppConfigSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import state.RefreshStateObserver
import timer.TimerWrapper
import home.RefreshStateService
import clock.Clock

/**
 * Callers resolving RefreshStateObserver receive a RefreshStateService.
 */
object RefreshStateObserverDefinition : Lambda<RefreshStateObserver>(2),
    Function2<Scope, ParametersHolder, RefreshStateObserver> {
    /**
     * Positional arguments are evaluated left to right, so the lookups run in constructor order;
     * no qualifier is passed and the parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RefreshStateObserver {
        // Each get throws if its type is unregistered.
        return RefreshStateService(
            scope.get<TimerWrapper>(),
            scope.get<Clock>(),
            scope.get<AppConfigSource>(),
        )
    }
}
