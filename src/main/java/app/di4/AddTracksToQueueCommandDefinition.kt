/*
 * Koin factory that builds an AddTracksToQueueCommand from the player view model and message
 * sender found in the scope passed to invoke.
 */
package app.di4

import app.messaging.MessageSender
import app.moremenu.command.AddTracksToQueueCommand
import app.player.PlayerSharedViewModel

object AddTracksToQueueCommandDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddTracksToQueueCommand> {
    /**
     * Both lookups pass null for the qualifier and the parameters, so each type needs a default
     * binding in the scope or one of its parents.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): AddTracksToQueueCommand =
        AddTracksToQueueCommand(
            viewModelScope.get(PlayerSharedViewModel::class, null, null),
            viewModelScope.get(MessageSender::class, null, null)
        )
}
