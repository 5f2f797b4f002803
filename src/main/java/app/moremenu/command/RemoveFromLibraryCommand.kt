/*
 * Removes content from the library, first deleting any downloaded copy, then reports the
 * favorite-deletion result to the user. Story tracking runs synchronously before the coroutine is
 * launched.
 */
package app.moremenu.command

import androidx.annotation.Keep
import app.messaging.MessageSender
import app.multicontent3.toPresentation
import app.tracking.AnalyticsTracker
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.media.dto.StoryDto
import kotlinx.coroutines.launch
import usecase.DeleteFavoriteUseCase
import usecase.DownloadStateSource
import usecase.RemoveDownloadUseCase

@Keep
class RemoveFromLibraryCommand constructor(
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val getFileDownloadStateUseCase: DownloadStateSource,
    private val removeDownloadUseCase: RemoveDownloadUseCase,
    private val analyticsEventService: AnalyticsTracker,
    private val messagingService: MessageSender,
) : CommandExecutor {
    override fun execute(commandConfiguration: CommandConfiguration) {
        // Only StoryDto content is tracked; other content types skip analytics.
        trackStory(commandConfiguration)

        commandConfiguration.coroutineScope.launch {
            val contentDto = commandConfiguration.contentDto
            // Checked first, so a downloaded copy is removed along with the library entry; content
            // that is not downloaded goes straight to checkFavorite.
            if (getFileDownloadStateUseCase.isDownloaded(contentDto)) {
                removeDownloadUseCase.execute(contentDto)
            }

            val result = deleteFavoriteUseCase.checkFavorite(contentDto)

            // Unlike RemoveDownloadCommand, this reports the actual checkFavorite result, with
            // message resource 0 when the presentation model is not LibraryItemActions.
            sendResultMessage(
                messagingService,
                (contentDto.toPresentation() as? LibraryItemActions)?.removeFromLibraryMessage ?: 0,
                result,
                this@RemoveFromLibraryCommand::class,
            )
        }
    }

    private fun trackStory(commandConfiguration: CommandConfiguration) {
        (commandConfiguration.contentDto as? StoryDto)?.let { analyticsEventService.trackStoryView(it) }
    }
}
