/*
 * Resolves each CommandType to one injected command instance, so callers ask the provider by type
 * instead of holding every command themselves. The when covers all ten shown types without an else
 * branch, and a given type returns the same instance on every call.
 */
package app.moremenu.command

import androidx.annotation.Keep
import com.sydarix.qub.toolbox.moreMenu.command.CommandType

@Keep
internal class CommandProviderImpl constructor(
    private val addFirstInQueueCommand: AddTracksToQueueCommand,
    private val addLastInQueueCommand: AddLastInQueueCommand,
    private val addToLibraryCommand: AddToLibraryCommand,
    private val addSourceToLibraryCommand: AddSourceToLibraryCommand,
    private val cancelDownloadCommand: CancelDownloadCommand,
    private val downloadCommand: DownloadCommand,
    private val removeDownloadCommand: RemoveDownloadCommand,
    private val removeFromLibraryCommand: RemoveFromLibraryCommand,
    private val removeSourceFromLibraryCommand: RemoveSourceFromLibraryCommand,
    private val shareCommand: ShareContentCommand,
) : CommandProvider {
    /**
     * Because there is no else branch, a new CommandType value makes this expression fail to
     * compile until a branch and a constructor command are added. ADD_FIRST_IN_QUEUE maps to the
     * AddTracksToQueueCommand parameter.
     */
    override fun getCommand(commandType: CommandType): CommandExecutor = when (commandType) {
        CommandType.ADD_FIRST_IN_QUEUE -> addFirstInQueueCommand
        CommandType.ADD_LAST_IN_QUEUE -> addLastInQueueCommand
        CommandType.ADD_TO_LIBRARY -> addToLibraryCommand
        CommandType.ADD_SOURCE_TO_LIBRARY -> addSourceToLibraryCommand
        CommandType.CANCEL_DOWNLOAD -> cancelDownloadCommand
        CommandType.DOWNLOAD -> downloadCommand
        CommandType.REMOVE_DOWNLOAD -> removeDownloadCommand
        CommandType.REMOVE_FROM_LIBRARY -> removeFromLibraryCommand
        CommandType.REMOVE_SOURCE_FROM_LIBRARY -> removeSourceFromLibraryCommand
        CommandType.SHARE -> shareCommand
    }
}
