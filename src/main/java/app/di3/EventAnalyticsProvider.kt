/*
 * Composes the video PlaybackTracker from an analytics tracker and a progress body API, each
 * picked from the scope by its qualifier.
 */
package app.di3

import analytics.player.VideoPlayerAnalytics
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import qub.progression.ProgressionBodyApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.tracking.AnalyticsTracker
import app.tracking.PlaybackTracker

internal object EventAnalyticsProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, PlaybackTracker> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): PlaybackTracker {
        // Both qualifiers must be registered. The tracker qualifier here is
        // ANALYTICS_EVENT_SERVICE, not the ANALYTICS_SERVICE name used for the user property
        // tracker.
        return VideoPlayerAnalytics(
            viewModel.get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")),
            viewModel.get<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE"))
        )
    }

}
