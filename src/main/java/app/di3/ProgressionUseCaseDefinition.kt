/*
 * Koin definition that supplies the qub ProgressionApi by wrapping the app progression API,
 * resolved from the scope under its ProgressionRepository alias, in a GetProgressionUseCase.
 */
package app.di3

import app.progression.api.ProgressionApi as ProgressionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import progression2.GetProgressionUseCase
import qub.progression.ProgressionApi

object ProgressionUseCaseDefinition : (Scope, ParametersHolder) -> ProgressionApi {
    override fun invoke(
        factory: Scope,
        params: ParametersHolder
    ): ProgressionApi {
        return GetProgressionUseCase(factory.get<ProgressionRepository>())
    }
}
