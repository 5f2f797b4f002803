/*
 * Koin definition that builds a RemoveSourceFromLibraryCommand from two dependencies, each
 * resolved from the scope by its parameter type.
 */
package app.di4

import app.moremenu.command.RemoveSourceFromLibraryCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoveSourceFromLibraryCommandDefinition : Function2<Scope, ParametersHolder, RemoveSourceFromLibraryCommand> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveSourceFromLibraryCommand {
        return RemoveSourceFromLibraryCommand(
            scope.get(),
            scope.get()
        )
    }
}
