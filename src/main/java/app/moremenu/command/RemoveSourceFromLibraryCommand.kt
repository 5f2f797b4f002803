/*
 * Removes a content item's source feed from the library as a menu command, then reports the
 * outcome through the message sender.
 */
package app.moremenu.command

import app.messaging.MessageSender
import app.content.model.toFeedDto
import com.sydarix.tvaplus.R
import kotlinx.coroutines.launch
import usecase.DeleteFavoriteUseCase
import annotations.Keep2

@Keep2
class RemoveSourceFromLibraryCommand(private val deleteFavoriteUseCase: DeleteFavoriteUseCase, private val messagingService: MessageSender) : CommandExecutor {
    override fun execute(commandConfiguration: CommandConfiguration) {
        // Does nothing when the content has no source reference; otherwise the use case runs in
        // the configuration's coroutine scope and is bound to that scope's lifetime.
        commandConfiguration.contentDto.sourceReference?.toFeedDto()?.let {
            commandConfiguration.coroutineScope.launch {
                // The result goes to sendResultMessage together with the success string resource.
                val result = deleteFavoriteUseCase.checkFavorite(it)
                sendResultMessage(
                    messagingService,
                    R.string.snackbar_success_remove_feed_to_library,
                    result
                )
            }
        }
    }
}
