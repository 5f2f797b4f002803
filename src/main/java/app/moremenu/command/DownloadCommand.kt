/*
 * Handles the download menu action by checking connectivity and then branching on whether the
 * content is already in the library. The work runs in a coroutine launched on the configuration's
 * scope, so execute returns at once. When offline, the command only sends a MessageIOException
 * error and touches no use case. For content outside the library, canFavorite is consulted first,
 * and deleteContent runs only when that check succeeds with true.
 */
package app.moremenu.command

import androidx.annotation.Keep
import app.library2.ContentLibraryActions
import app.messaging.MessageSender
import com.sydarix.qub.common.Status
import kotlinx.coroutines.launch
import network.NetworkStatus
import qub.error.MessageIOException
import usecase.AddToLibraryUseCase
import usecase.GetStateFavoriteUseCase

@Keep
class DownloadCommand constructor(
    private val downloadContentUseCase: ContentLibraryActions,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val addToLibraryUseCase: AddToLibraryUseCase,
    private val connectivityService: NetworkStatus,
    private val messagingService: MessageSender,
) : CommandExecutor {
    override fun execute(commandConfiguration: CommandConfiguration) {
        commandConfiguration.coroutineScope.launch {
            if (connectivityService.isConnected.not()) {
                sendErrorMessage(messagingService, MessageIOException())
            } else {
                download(commandConfiguration)
            }
        }
    }

    private suspend fun download(
        commandConfiguration: CommandConfiguration,
    ) {
        val isFavorite = checkFavoriteState(commandConfiguration)

        // Content not yet in the library is added first, then downloaded
        if (isFavorite) {
            downloadContentUseCase.deleteContent(commandConfiguration.contentDto)
        } else {
            addToLibraryAndDownload(commandConfiguration)
        }
    }

    private suspend fun checkFavoriteState(commandConfiguration: CommandConfiguration): Boolean {
        return getStateFavoriteUseCase.isInLibrary(commandConfiguration.contentDto)
    }

    private suspend fun addToLibraryAndDownload(commandConfiguration: CommandConfiguration) {
        // An error status, or data that is false or null, ends the command silently, with no
        // message sent.
        addToLibraryUseCase.canFavorite(commandConfiguration.contentDto).also {
            if (it.status == Status.SUCCESS && it.data == true) {
                downloadContentUseCase.deleteContent(commandConfiguration.contentDto)
            }
        }
    }
}
