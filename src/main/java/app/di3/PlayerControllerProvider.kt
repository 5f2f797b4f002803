/*
 * Supplies a PlayerController by passing one dependency resolved from the scope to its
 * constructor.
 */
package app.di3

import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import player.PlayerController
import org.koin.core.scope.Scope as ViewModelScope

internal object PlayerControllerProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, PlayerController> {

    /**
     * Injection parameters are unused. Each call creates a new controller, and get throws if
     * nothing is registered for that type.
     */
    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): PlayerController {
        // The argument is unqualified, and its type comes from PlayerController's constructor
        // parameter.
        return PlayerController(
            viewModel.get()
        )
    }

}
