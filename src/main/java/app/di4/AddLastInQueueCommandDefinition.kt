package app.di4

import app.messaging.MessageSender
import app.moremenu.command.AddLastInQueueCommand
import app.player.PlayerSharedViewModel

object AddLastInQueueCommandDefinition : Function2<d10.a_2, a10.a_2, AddLastInQueueCommand> {
    /**
     * This mirrors AddTracksToQueueCommandDefinition: PlayerSharedViewModel first, then
     * MessageSender, by position.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): AddLastInQueueCommand =
        AddLastInQueueCommand(
            viewModelScope.get(PlayerSharedViewModel::class, null, null),
            viewModelScope.get(MessageSender::class, null, null)
        )
}
