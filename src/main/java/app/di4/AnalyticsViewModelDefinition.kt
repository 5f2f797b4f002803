package app.di4

import app.incentive.IncentiveConnectionService
import app.incentive.IncentiveViewModel
import app.tracking.UserPropertyTracker
import org.koin.core.qualifier.named

/**
 * Only the UserPropertyTracker lookup carries a string ("ANALYTICS_SERVICE"). The
 * IncentiveConnectionService lookup passes null there.
 */
object AnalyticsViewModelDefinition : Function2<d10.a_2, a10.a_2, IncentiveViewModel> {
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): IncentiveViewModel =
        IncentiveViewModel(
            viewModelScope.get(IncentiveConnectionService::class, null, null),
            viewModelScope.get(UserPropertyTracker::class, named("ANALYTICS_SERVICE"), null)
        )
}
