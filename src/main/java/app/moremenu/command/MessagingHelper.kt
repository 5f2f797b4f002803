/*
 * Shared helpers that turn an outcome into a single snackbar sent through a MessageSender.
 */
package app.moremenu.command

import app.messaging.MessageSender
import app.messaging.QubMessage
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.getErrorStringRes
import kotlin.reflect.KClass

/**
 * The text comes from getErrorStringRes, which is passed the exception as given, including null.
 */
internal suspend fun sendErrorMessage(messagingService: MessageSender, exception: Exception?) {
    messagingService.sendMessage(
        QubMessage(
            messageType = QubMessageType.SNACKBAR,
            messageStatus = Status.ERROR,
            messageRes = getErrorStringRes(exception)
        )
    )
}

/**
 * Any status other than SUCCESS is reported as ERROR, with text derived from result.exception;
 * successMessageRes is used only on success. sourceClass is passed through unchanged in both
 * branches and is null by default.
 */
internal suspend fun <T> sendResultMessage(
    messagingService: MessageSender,
    successMessageRes: Int,
    result: CommonResult<T>,
    sourceClass: KClass<out CommandExecutor>? = null
) {
    val resultStatus = result.status

    if (resultStatus == Status.SUCCESS) {
        messagingService.sendMessage(
            QubMessage(
                messageType = QubMessageType.SNACKBAR,
                messageStatus = resultStatus,
                messageRes = successMessageRes,
                sourceClass = sourceClass
            )
        )
    } else {
        messagingService.sendMessage(
            QubMessage(
                messageType = QubMessageType.SNACKBAR,
                messageStatus = Status.ERROR,
                messageRes = getErrorStringRes(result.exception),
                sourceClass = sourceClass
            )
        )
    }
}
