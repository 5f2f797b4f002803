/*
 * Binds UserUseCase to a CarrierEligibilityChecker. The injection parameters are ignored, so each
 * resolution depends only on what the scope holds.
 */
package app.di3

import app.carrier.CarrierEligibilityChecker
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as ViewModelScope
import app.user.UserUseCase

internal object CarrierEligibilityCheckerProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, UserUseCase> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): UserUseCase {
        // The single argument is resolved without a qualifier, by the type that the constructor
        // expects.
        return CarrierEligibilityChecker(
            viewModel.get()
        )
    }


}
