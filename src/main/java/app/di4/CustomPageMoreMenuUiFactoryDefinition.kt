/*
 * Supplies CustomPageMoreMenuUiFactory and resolves its only dependency, CommandProvider, from the
 * scope by type with no qualifier or parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import app.moremenu.command.CommandProvider
import app.moremenu2.CustomPageMoreMenuUiFactory

internal val CustomPageMoreMenuUiFactoryDefinition: ViewModelScope.(ParametersHolder) -> CustomPageMoreMenuUiFactory = {
   CustomPageMoreMenuUiFactory(
      get(CommandProvider::class, null, null)
   )
}
