package app.di3

import analytics.player.VideoPlayerAnalytics
import functional.BinaryFunction
import parameters.InjectionParameters
import qub.progression.ProgressionBodyApi
import qualifiers.named
import scope.ViewModelScope
import app.tracking.AnalyticsTracker
import app.tracking.PlaybackTracker

internal object EventAnalyticsProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, PlaybackTracker> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): PlaybackTracker {
        // Resolves two qualified bindings from the view-model scope, the ANALYTICS_EVENT_SERVICE
        // tracker and the QUB_PROGRESS_SERVICE progression API.
        return VideoPlayerAnalytics(
            viewModel.get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")),
            viewModel.get<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE"))
        )
    }

}
