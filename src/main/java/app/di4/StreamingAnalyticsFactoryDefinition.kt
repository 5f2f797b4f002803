package app.di4

import app.analytics.DefaultStreamingAnalyticsFactory
import app.analytics.StreamingAnalyticsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StreamingAnalyticsFactoryDefinition : (Scope, ParametersHolder) -> StreamingAnalyticsFactory {

    /**
     * This takes no dependencies. StreamingTrackerDefinition resolves a StreamingAnalyticsFactory by
     * type and calls create() on it.
     */
    override fun invoke(context: Scope, it: ParametersHolder): StreamingAnalyticsFactory = DefaultStreamingAnalyticsFactory()
}
