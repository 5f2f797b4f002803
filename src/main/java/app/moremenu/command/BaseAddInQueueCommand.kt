/*
 * Queues audio content from a menu command and tells the user how it went. execute launches on the
 * scope carried by the CommandConfiguration and, for audio content only, passes a one-item list to
 * the subclass's addInQueue with checkIfExists set. addToQueue, available to subclasses, turns an
 * AddContentQueueState into one snackbar or confirmation dialog and sends it through the
 * MessageSender.
 */
package app.moremenu.command

import app.messaging.MessageSender
import app.messaging.QubDialogMessage
import app.messaging.QubMessage
import app.multicontent3.toPresentation
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.music.queue.AddContentQueueState
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as Keep2
import kotlinx.coroutines.launch

@Keep2
abstract class BaseAddInQueueCommand(
    private val messagingService: MessageSender
) : CommandExecutor {

    override fun execute(commandConfiguration: CommandConfiguration) {
        // Work runs in the caller's coroutine scope, so cancelling that scope also cancels the
        // pending add and its message.
        commandConfiguration.coroutineScope.launch {
            val contentDto = commandConfiguration.contentDto
            // Content that is not an AudioDto is ignored silently, with no queue call and no
            // message.
            if (contentDto is AudioDto) {
                // checkIfExists is true here, so a duplicate track can come back as ALREADY_EXISTS
                // and lead to the dialog below.
                addInQueue(listOf(contentDto), commandConfiguration, true)
            }
        }
    }

    /**
     * Implementations do the actual add; tracks may hold several items even though execute always
     * passes exactly one.
     */
    abstract suspend fun addInQueue(
        tracks: List<PlayableMedia>,
        commandConfiguration: CommandConfiguration,
        checkIfExists: Boolean
    )

    /**
     * forceAddInQueueClick is used only as the positive button action of the ALREADY_EXISTS
     * dialog; with the default no-op, that button adds nothing.
     */
    suspend fun addToQueue(
        queueState: AddContentQueueState,
        contentDto: ContentDto,
        forceAddInQueueClick: () -> Unit = {}
    ) {
        // Any state other than the three listed falls to the generic server-error snackbar.
        val qubMessage = when (queueState) {
            AddContentQueueState.ADDED -> {
                // If toPresentation yields something that is not LibraryItemActions, presentation
                // is null and messageRes falls back to 0.
                val presentation = contentDto.toPresentation() as? LibraryItemActions
                QubMessage(
                    messageType = QubMessageType.SNACKBAR,
                    messageStatus = Status.SUCCESS,
                    messageRes = presentation?.addToQueueMessage ?: 0
                )
            }
            AddContentQueueState.ALREADY_EXISTS -> {
                QubDialogMessage(
                    titleRes = R.string.track_already_exists_dialog_title,
                    positiveButtonTextRes = R.string.track_already_exists_dialog_positive_button_text,
                    negativeButtonTextRes = R.string.track_already_exists_dialog_negative_button_text,
                    imageRes = R.drawable.ic_mic,
                    positiveButtonClick = forceAddInQueueClick
                )
            }
            AddContentQueueState.TRACKS_NOT_RIGHTS -> {
                QubMessage(
                    messageType = QubMessageType.SNACKBAR,
                    messageStatus = Status.ERROR,
                    messageRes = R.string.impossible_add_content_to_queue
                )
            }
            else -> QubMessage(
                messageType = QubMessageType.SNACKBAR,
                messageStatus = Status.ERROR,
                messageRes = R.string.generic_server_error
            )
        }

        // Exactly one message is sent per call, whichever branch built it.
        messagingService.sendMessage(qubMessage)
    }
}
