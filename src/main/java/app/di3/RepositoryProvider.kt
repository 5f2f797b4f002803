package app.di3

import app.carrier.CarrierEligibilityChecker
import functional.BinaryFunction
import parameters.InjectionParameters
import scope.ViewModelScope
import usecase.UserUseCase

internal object RepositoryProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, UserUseCase> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): UserUseCase {
        // The constructor's parameter type decides the type of this argument, so it resolves an
        // unqualified binding.
        return CarrierEligibilityChecker(
            viewModel.get()
        )
    }


}
