/*
 * Supplies MoreMenuViewModel through its no-argument constructor and reads neither the scope nor
 * the parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import app.moremenu.MoreMenuViewModel

internal val MoreMenuViewModelDefinition: ViewModelScope.(ParametersHolder) -> MoreMenuViewModel = {
   MoreMenuViewModel()
}
