/*
 * Koin factory that builds an AddLastInQueueCommand from the player view model and message sender
 * in the scope.
 */
package app.di4

import app.messaging.MessageSender
import app.moremenu.command.AddLastInQueueCommand
import app.player.PlayerSharedViewModel

object AddLastInQueueCommandDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddLastInQueueCommand> {
    /**
     * Each lookup is by class alone, with no qualifier or parameters.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): AddLastInQueueCommand =
        AddLastInQueueCommand(
            viewModelScope.get(PlayerSharedViewModel::class, null, null),
            viewModelScope.get(MessageSender::class, null, null)
        )
}
