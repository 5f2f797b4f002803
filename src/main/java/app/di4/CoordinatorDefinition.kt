/*
 * Supplies Coordinator through its no-argument constructor and reads neither the scope nor the
 * parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import coordinator.Coordinator
import org.koin.core.scope.Scope as ViewModelScope

internal val CoordinatorDefinition: ViewModelScope.(ParametersHolder) -> Coordinator = {
   Coordinator()
}
