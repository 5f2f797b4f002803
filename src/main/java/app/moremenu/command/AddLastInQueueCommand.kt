package app.moremenu.command

import app.messaging.MessageSender
import app.player.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.PlayableMedia
import kotlinx.coroutines.launch

/**
 * User may add several tracks at a time placing them at the end of the queue.
 */
class AddLastInQueueCommand(
    private val playerSharedViewModel: PlayerSharedViewModel,
    messagingService: MessageSender
) : BaseAddInQueueCommand(messagingService) {

    override suspend fun addInQueue(
        tracks: List<PlayableMedia>,
        commandConfiguration: CommandConfiguration,
        checkIfExists: Boolean
    ) {
        // With checkIfExists true, tracks already in the queue may be held back.
        val dtoWithSource = playerSharedViewModel.addContentToQueueIfNotExists(tracks, checkIfExists)

        // The trailing lambda is the action addToQueue may run to add the tracks anyway.
        addToQueue(dtoWithSource, commandConfiguration.contentDto) {
            // Adds the tracks again, skipping the existence check
            commandConfiguration.coroutineScope.launch {
                // Passing false makes the retry add every track, even ones already queued.
                addInQueue(tracks, commandConfiguration, false)
            }
        }
    }
}
