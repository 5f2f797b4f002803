package app.di4

import a10.ParametersHolder
import bn.Coordinator
import d10.ViewModelScope

/**
 * Coordinator takes no constructor arguments, so nothing is resolved here.
 */
internal val CoordinatorDefinition: ViewModelScope.(ParametersHolder) -> Coordinator = {
   Coordinator()
}
