/*
 * Builds an ImpressionBuffer around a single EventTracker taken from the scope.
 */
package app.di4

import app.analytics.ImpressionBuffer
import app.tracking.EventTracker
import org.koin.core.qualifier.named

/**
 * The invoke signature matches Koin's (Scope, ParametersHolder) definition lambda, and the
 * ParametersHolder is never read.
 */
object ImpressionBufferDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ImpressionBuffer> {
    /**
     * The EventTracker lookup carries the string "ANALYTICS_SEGMENT" instead of null.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): ImpressionBuffer =
        ImpressionBuffer(
            viewModelScope.get(EventTracker::class, named("ANALYTICS_SEGMENT"), null)
        )
}
