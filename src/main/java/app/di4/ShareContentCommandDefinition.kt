/*
 * Koin definition that builds a ShareContentCommand from one dependency, which is resolved by its
 * parameter type.
 */
package app.di4

import app.moremenu.command.ShareContentCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShareContentCommandDefinition : Function2<Scope, ParametersHolder, ShareContentCommand> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareContentCommand {
        return ShareContentCommand(scope.get())
    }
}
