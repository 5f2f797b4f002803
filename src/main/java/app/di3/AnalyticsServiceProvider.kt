/*
 * Supplies the AnalyticsTracker binding as a function of Koin scope and parameters, so the object
 * itself can serve as a definition. The parameters are ignored.
 */
package app.di3

import analytics.player.AnalyticsEventTracker
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.tracking.AnalyticsTracker
import app.tracking.UserPropertyTracker

internal object AnalyticsServiceProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, AnalyticsTracker> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): AnalyticsTracker {
        // Resolution throws if no UserPropertyTracker is registered under ANALYTICS_SERVICE. An
        // unqualified UserPropertyTracker is not used as a fallback.
        return AnalyticsEventTracker(
            viewModel.get<UserPropertyTracker>(named("ANALYTICS_SERVICE"))
        )
    }

}
