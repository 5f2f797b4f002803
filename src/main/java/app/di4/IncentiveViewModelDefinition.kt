/*
 * Builds IncentiveViewModel from an IncentiveConnectionService, which
 * IncentiveConnectionServiceDefinition builds as PropertiesRepository, and a UserPropertyTracker.
 */
package app.di4

import app.incentive.IncentiveConnectionService
import app.incentive.IncentiveViewModel
import app.tracking.UserPropertyTracker
import org.koin.core.qualifier.named

/**
 * Only the UserPropertyTracker lookup carries a string ("ANALYTICS_SERVICE"). The
 * IncentiveConnectionService lookup passes null there.
 */
object IncentiveViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, IncentiveViewModel> {
    /**
     * Arguments are positional, so the connection service must stay first and the tracker second;
     * the ParametersHolder is ignored.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): IncentiveViewModel =
        IncentiveViewModel(
            viewModelScope.get(IncentiveConnectionService::class, null, null),
            viewModelScope.get(UserPropertyTracker::class, named("ANALYTICS_SERVICE"), null)
        )
}
