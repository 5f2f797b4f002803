/*
 * Supplies the PlaybackTracker as a PlayerAnalyticsTracker built from three services taken from
 * the Koin scope, two of them chosen by named qualifiers.
 */
package app.di3

import analytics.player.PlayerAnalyticsTracker
import app.tracking.PlaybackTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnalyticsDefinition : Function2<Scope, ParametersHolder, PlaybackTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PlayerAnalyticsTracker(
            analyticsEventService = scope.get(named("ANALYTICS_EVENT_SERVICE")),
            castService = scope.get(),
            progressionService = scope.get(named("QUB_PROGRESS_SERVICE"))
        )
}
