/*
 * Wraps a ProgressionBodyApi in a ProgressionService and exposes it as ProgressionApi. The
 * parameters are ignored.
 */
package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import qub.progression.ProgressionBodyApi
import app.progression.api.ProgressionApi
import progressiondata.ProgressionService
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope

internal object ProgressServiceProvider : BinaryFunction<ViewModelScope, InjectionParameters, ProgressionApi> {
    /**
     * Creates the [ProgressionApi] backed by the progress service with a two-second timeout.
     */
    override fun invoke(viewModel: ViewModelScope, state: InjectionParameters): ProgressionApi {
        // This looks up QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT, which is a different qualifier
        // from the QUB_PROGRESS_SERVICE used by EventAnalyticsProvider. The two consumers
        // therefore resolve separately registered bindings.
        return ProgressionService(
            viewModel.get<ProgressionBodyApi>(
                named(
                    "QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT"
                ))
        )
    }
}
