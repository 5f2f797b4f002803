/*
 * Runs the add-source-to-library action. Depending on the session store's login check, it either
 * shows a restriction dialog or adds the content's source. Adding converts the source reference to
 * a feed, tracks a click on it, asks the use case in a coroutine, and sends a result message.
 */
package app.moremenu.command

import app.auth.session.SessionStore
import app.content.model.toFeedDto
import app.messaging.MessageSender
import app.tracking.AnalyticsTracker
import app.ui2.FragmentNavigator
import usecase.AddToLibraryUseCase
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.tvaplus.R
import kotlinx.coroutines.launch

class AddSourceToLibraryCommand(
    private val addToLibraryUseCase: AddToLibraryUseCase,
    private val analyticsEventService: AnalyticsTracker,
    private val messagingService: MessageSender,
    private val authenticationService: SessionStore,
    private val guestRestrictionDialogService: FragmentNavigator,
) : CommandExecutor {

    private fun addSourceToLibrary(commandConfiguration: CommandConfiguration) {
        // Does nothing when the content has no source reference or the reference can't be
        // converted to a feed DTO.
        commandConfiguration.contentDto.sourceReference?.let {
            it.toFeedDto()?.run {
                saveToLocalLibrary(this)
                commandConfiguration.coroutineScope.launch {
                    // this@run is the converted feed, and the message goes out only after this
                    // suspend call returns on the configuration's scope.
                    val result = addToLibraryUseCase.canFavorite(this@run)
                    sendResultMessage(
                        messagingService,
                        R.string.snackbar_success_add_feed_to_library,
                        result
                    )
                }
            }
        }
    }

    private fun saveToLocalLibrary(it: ContentDto) {
        analyticsEventService.trackContentClick(it)
    }

    override fun execute(commandConfiguration: CommandConfiguration) {
        if (authenticationService.isLoggedIn()) {
            // With no fragment manager, neither the dialog nor the add happens.
            commandConfiguration.fragmentManager?.let {
                guestRestrictionDialogService.navigate(
                    R.drawable.ic_source,
                    R.string.guest_restriction_source_message, it
                )
            }
        } else {
            addSourceToLibrary(commandConfiguration)
        }
    }
}
