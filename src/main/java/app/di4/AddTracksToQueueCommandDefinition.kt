package app.di4

import app.messaging.MessageSender
import app.moremenu.command.AddTracksToQueueCommand
import app.player.PlayerSharedViewModel

object AddTracksToQueueCommandDefinition : Function2<d10.a_2, a10.a_2, AddTracksToQueueCommand> {
    /**
     * This takes the same two dependencies as AddLastInQueueCommandDefinition:
     * PlayerSharedViewModel first, then MessageSender.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): AddTracksToQueueCommand =
        AddTracksToQueueCommand(
            viewModelScope.get(PlayerSharedViewModel::class, null, null),
            viewModelScope.get(MessageSender::class, null, null)
        )
}
