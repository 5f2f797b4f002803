/*
 * Adds tracks to the player queue through the shared player view model, then passes the result and
 * the content DTO to the base class's addToQueue.
 */
package app.moremenu.command

import app.messaging.MessageSender
import app.player.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.PlayableMedia

class AddTracksToQueueCommand(
    private val playerSharedViewModel: PlayerSharedViewModel,
    messagingService: MessageSender
) : BaseAddInQueueCommand(messagingService) {

    override suspend fun addInQueue(
        tracks: List<PlayableMedia>,
        commandConfiguration: CommandConfiguration,
        checkIfExists: Boolean
    ) {
        val dtoWithSource = playerSharedViewModel.addContentToQueue(tracks)
        // Unlike the add-last command, no retry block is passed here.
        addToQueue(dtoWithSource, commandConfiguration.contentDto)
    }
}
