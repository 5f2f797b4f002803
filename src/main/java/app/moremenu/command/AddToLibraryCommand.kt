/*
 * Runs the add-to-library action for any content DTO. A login check either leads to a restriction
 * dialog, whose icon and text come from the content's presentation model, or to the add. Adding
 * records a click for feeds and stories, then asks the use case in a coroutine and sends the
 * result message.
 */
package app.moremenu.command

import app.auth.session.SessionStore
import app.messaging.MessageSender
import app.multicontent3.toPresentation
import app.tracking.AnalyticsTracker
import app.ui2.FragmentNavigator
import usecase.AddToLibraryUseCase
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.StoryDto
import kotlinx.coroutines.launch

class AddToLibraryCommand(
    private val addToLibraryUseCase: AddToLibraryUseCase,
    private val analyticsEventService: AnalyticsTracker,
    private val messagingService: MessageSender,
    private val authenticationService: SessionStore,
    private val guestRestrictionDialogService: FragmentNavigator,
) : CommandExecutor {

    private fun addToLibrary(commandConfiguration: CommandConfiguration) {
        saveToLocalLibrary(commandConfiguration)
        commandConfiguration.coroutineScope.launch {

            val result = addToLibraryUseCase.canFavorite(commandConfiguration.contentDto)
            // If the presentation model isn't LibraryItemActions, the message id passed on falls
            // back to 0.
            val libraryItem = commandConfiguration.contentDto.toPresentation() as? LibraryItemActions
            sendResultMessage(messagingService, libraryItem?.addToLibraryMessage ?: 0, result)
        }
    }

    private fun saveToLocalLibrary(it: CommandConfiguration) {
        // Only FeedDto and StoryDto are tracked; any other type is skipped silently, and the
        // library request still follows.
        when (val dto = it.contentDto) {
            is FeedDto -> analyticsEventService.trackContentClick(dto)
            is StoryDto -> analyticsEventService.trackStoryClick(dto)
        }
    }

    override fun execute(commandConfiguration: CommandConfiguration) {
        if (authenticationService.isLoggedIn()) {
            // Without a fragment manager nothing is shown or added; the icon and message ids
            // default to 0 when the presentation isn't LibraryItemActions.
            commandConfiguration.fragmentManager?.let {
                val libraryItem = commandConfiguration.contentDto.toPresentation() as? LibraryItemActions
                guestRestrictionDialogService.navigate(
                    libraryItem?.libraryIcon ?: 0,
                    libraryItem?.guestRestrictionMessage ?: 0, it
                )
            }
        } else {
            addToLibrary(commandConfiguration)
        }
    }
}
