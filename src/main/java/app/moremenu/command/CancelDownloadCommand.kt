/*
 * Asks the user to confirm removing a download and, on confirmation, removes it and reports
 * success. execute only shows the dialog. The coroutine that calls saveContent and then
 * RemoveDownloadUseCase.execute is started from the dialog's positive-button listener. The success
 * snackbar text comes from the content's presentation.
 */
package app.moremenu.command

import app.library2.ContentLibraryActions
import app.messaging.MessageSender
import app.multicontent3.toPresentation
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.CommonResult
import com.sydarix.tvaplus.R
import dialog.MessageDialogFragment
import dialog.MessageDialogListener
import usecase.RemoveDownloadUseCase
import androidx.annotation.Keep as Keep2
import kotlinx.coroutines.launch

@Keep2
class CancelDownloadCommand(
    private val downloadContentUseCase: ContentLibraryActions,
    private val removeDownloadUseCase: RemoveDownloadUseCase,
    private val messagingService: MessageSender
) : CommandExecutor {

    override fun execute(commandConfiguration: CommandConfiguration) {
        showRemoveDownloadDialog(commandConfiguration)
    }

    /**
     * Both context and fragmentManager must be non-null; otherwise the command returns without
     * showing a dialog or sending a message.
     */
    private fun showRemoveDownloadDialog(config: CommandConfiguration) {
        if (config.context != null && config.fragmentManager != null) {
            val dialog =
                MessageDialogFragment.newInstance(
                    positiveButtonTextRes = R.string.delete,
                    messageRes = R.string.remove_download_dialog_message,
                    negativeButtonTextRes = android.R.string.cancel,
                    isCancelable = false
                )

            // Only onPositiveClick starts the removal.
            dialog.listener = object : MessageDialogListener {
                override fun onPositiveClick() {
                    cancelDownload(config)
                }
            }
            dialog.show(config.fragmentManager, "ComposeDialogFragment")
        }
    }

    /**
     * saveContent finishes before removeDownloadUseCase.execute, and both finish before the
     * message; an exception from either ends the coroutine before any message is sent.
     */
    private fun cancelDownload(config: CommandConfiguration) {
        config.coroutineScope.launch {

            downloadContentUseCase.saveContent(config.contentDto)

            removeDownloadUseCase.execute(config.contentDto)

            val presentation = config.contentDto.toPresentation() as? LibraryItemActions
            // The result is built as a success here rather than taken from either call, so
            // sendResultMessage always takes its success branch.
            val result = CommonResult.success(true)

            // Falls back to message resource 0 when the presentation is not LibraryItemActions.
            sendResultMessage(
                messagingService,
                presentation?.removeFromDownloadsMessage ?: 0,
                result
            )
        }
    }
}
