package app.di3

import functional.BinaryFunction
import parameters.InjectionParameters
import player.PlayerController
import scope.ViewModelScope

internal object LibraryProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, PlayerController> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): PlayerController {
        // All three arguments are unqualified, and their types come from the order of
        // PlayerController's constructor parameters.
        return PlayerController(
            viewModel.get(),
            viewModel.get(),
            viewModel.get()
        )
    }

}
