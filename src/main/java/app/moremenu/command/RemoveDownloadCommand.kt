/*
 * Removes downloaded content after the user confirms in a dialog. execute only shows the dialog;
 * the removal coroutine starts from the positive-button listener, and a result message follows the
 * use case call.
 */
package app.moremenu.command

import androidx.annotation.Keep
import app.messaging.MessageSender
import app.multicontent3.toPresentation
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.CommonResult
import com.sydarix.tvaplus.R
import dialog.MessageDialogListener as DialogListener
import dialog.MessageDialogFragment
import kotlinx.coroutines.launch
import usecase.RemoveDownloadUseCase

@Keep
class RemoveDownloadCommand constructor(
    private val removeDownloadUseCase: RemoveDownloadUseCase,
    private val messagingService: MessageSender,
) : CommandExecutor {
    override fun execute(commandConfiguration: CommandConfiguration) {
        showConfirmDialog(commandConfiguration)
    }

    private fun showConfirmDialog(commandConfiguration: CommandConfiguration) {
        // Without both a context and a fragment manager, the dialog is skipped and nothing is
        // removed or reported.
        if (commandConfiguration.context != null && commandConfiguration.fragmentManager != null) {
            val deleteFromDownloadsDialog = MessageDialogFragment.newInstance(
                titleRes = R.string.delete_from_downloads_dialog_message,
                positiveButtonTextRes = R.string.delete,
                negativeButtonTextRes = android.R.string.cancel,
                isCancelable = false,
            )
            // Only the positive click is overridden here, so any other choice leaves the download
            // untouched.
            deleteFromDownloadsDialog.listener = object : DialogListener {
                override fun onPositiveClick() {
                    removeDownload(commandConfiguration)
                }
            }
            deleteFromDownloadsDialog.show(commandConfiguration.fragmentManager, "ComposeDialogFragment")
        }
    }

    private fun removeDownload(commandConfiguration: CommandConfiguration) {
        commandConfiguration.coroutineScope.launch {
            removeDownloadUseCase.execute(commandConfiguration.contentDto)
            // The message resource falls back to 0 when the presentation model is not
            // LibraryItemActions. The result sent is always success(true) once the use case call
            // returns.
            sendResultMessage(
                messagingService,
                (commandConfiguration.contentDto.toPresentation() as? LibraryItemActions)?.removeFromDownloadsMessage
                    ?: 0,
                CommonResult.success(true),
            )
        }
    }
}
