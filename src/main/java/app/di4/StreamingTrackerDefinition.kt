/*
 * Builds a ComscoreStreamingTracker around a streaming analytics object that a new create() call
 * makes on each invoke, using the StreamingAnalyticsFactory resolved by type from the scope.
 */
package app.di4

import app.analytics.StreamingAnalyticsFactory
import app.comscore.ComscoreStreamingTracker
import app.comscore.StreamingTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StreamingTrackerDefinition : (Scope, ParametersHolder) -> StreamingTracker {
    override fun invoke(context: Scope, it: ParametersHolder): StreamingTracker = ComscoreStreamingTracker(
        streamingAnalytics = context.get<StreamingAnalyticsFactory>().create()
    )
}
