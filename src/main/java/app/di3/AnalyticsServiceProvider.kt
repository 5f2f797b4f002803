package app.di3

import analytics.player.AnalyticsEventTracker
import functional.BinaryFunction
import parameters.InjectionParameters
import qualifiers.named
import scope.ViewModelScope
import app.tracking.AnalyticsTracker
import app.tracking.UserPropertyTracker

internal object AnalyticsServiceProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, AnalyticsTracker> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): AnalyticsTracker {
        // Wraps the UserPropertyTracker qualified ANALYTICS_SERVICE, which is a different
        // qualifier from ANALYTICS_EVENT_SERVICE.
        return AnalyticsEventTracker(
            viewModel.get<UserPropertyTracker>(named("ANALYTICS_SERVICE"))
        )
    }

}
