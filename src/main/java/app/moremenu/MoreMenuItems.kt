/*
 * Builds the optional rows of the more-menu. Each function returns a MoreMenuItem paired with a
 * command from the given CommandProvider, or null when the row should not appear. Only the
 * caller's flags decide whether a row shows and which of two opposite actions it offers. The
 * functions keep no state and can be called in any order.
 */
package app.moremenu

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.sydarix.qub.toolbox.moreMenu.command.CommandType
import com.sydarix.tvaplus.R
import app.moremenu.command.CommandProvider

/**
 * This row is offered only when the queue is not empty and the content is streamable;
 * createAddToQueueItem applies the same test.
 */
internal fun createAddNextItem(
    isQueueEmpty: Boolean,
    isStreamable: Boolean,
    moreMenuCommandFactory: CommandProvider,
) = if (!isQueueEmpty && isStreamable) {
    MoreMenuItem(R.drawable.ic_next_audio, R.string.add_next_listen, moreMenuCommandFactory.getCommand(CommandType.ADD_FIRST_IN_QUEUE))
} else {
    null
}

internal fun createLibraryItem(
    isLibraryEnabled: Boolean,
    isInLibrary: Boolean,
    moreMenuCommandFactory: CommandProvider,
) = if (isLibraryEnabled.not()) {
    null
} else if (isInLibrary) {
    MoreMenuItem(R.drawable.ic_checkbox_marked_circle, R.string.remove_from_library, moreMenuCommandFactory.getCommand(CommandType.REMOVE_FROM_LIBRARY))
} else {
    MoreMenuItem(R.drawable.ic_plus_circle_outline, R.string.add_to_library, moreMenuCommandFactory.getCommand(CommandType.ADD_TO_LIBRARY))
}

internal fun createAddToQueueItem(
    isQueueEmpty: Boolean,
    isStreamable: Boolean,
    moreMenuCommandFactory: CommandProvider,
) = if (!isQueueEmpty && isStreamable) {
    MoreMenuItem(R.drawable.ic_last, R.string.add_to_queue, moreMenuCommandFactory.getCommand(CommandType.ADD_LAST_IN_QUEUE))
} else {
    null
}

internal fun createDownloadItem(
    isDownloadEnabled: Boolean,
    hasDownloadRights: Boolean,
    downloadState: DownloadState,
    hasContentToDownload: Boolean,
    moreMenuCommandFactory: CommandProvider,
): MoreMenuItem? {
    // If any one of these checks fails, the row is hidden before the download state is examined.
    if (!hasDownloadRights || !isDownloadEnabled || !hasContentToDownload) return null
    return when (downloadState) {
        DownloadState.DOWNLOADED -> MoreMenuItem(R.drawable.ic_downloaded, R.string.remove_from_download, moreMenuCommandFactory.getCommand(CommandType.REMOVE_DOWNLOAD))
        // ERROR is handled like NONE, so a failed download offers download again. States not
        // listed in this when hide the row.
        DownloadState.ERROR, DownloadState.NONE -> MoreMenuItem(R.drawable.ic_downloaded_circle_outline, R.string.download, moreMenuCommandFactory.getCommand(CommandType.DOWNLOAD))
        DownloadState.PENDING, DownloadState.DOWNLOADING -> MoreMenuItem(
            R.drawable.ic_downloaded_circle_outline,
            R.string.cancel_download,
            moreMenuCommandFactory.getCommand(CommandType.CANCEL_DOWNLOAD),
        )
        else -> null
    }
}

internal fun createShareItem(
    isSharable: Boolean,
    isFromPersonalPlaylist: Boolean,
    moreMenuCommandFactory: CommandProvider,
) = if (isSharable && !isFromPersonalPlaylist) {
    MoreMenuItem(R.drawable.ic_share, R.string.share, moreMenuCommandFactory.getCommand(CommandType.SHARE))
} else {
    null
}

/**
 * Works the same way as createLibraryItem, but applies to the content's source and uses the source
 * commands.
 */
internal fun createSourceLibraryItem(
    isLibraryEnabled: Boolean,
    isSourceInLibrary: Boolean,
    moreMenuCommandFactory: CommandProvider,
) = if (isLibraryEnabled.not()) {
    null
} else if (isSourceInLibrary) {
    MoreMenuItem(R.drawable.ic_source, R.string.remove_source_from_library, moreMenuCommandFactory.getCommand(CommandType.REMOVE_SOURCE_FROM_LIBRARY))
} else {
    MoreMenuItem(R.drawable.ic_plus_circle_outline, R.string.add_source_to_library, moreMenuCommandFactory.getCommand(CommandType.ADD_SOURCE_TO_LIBRARY))
}
