package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import app.moremenu.MoreMenuViewModel

/**
 * MoreMenuViewModel takes no constructor arguments, so nothing is resolved from the scope.
 */
internal val LogicDefinition: ViewModelScope.(ParametersHolder) -> MoreMenuViewModel = {
   MoreMenuViewModel()
}
