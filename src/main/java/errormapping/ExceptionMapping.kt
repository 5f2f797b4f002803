package errormapping

import app.content.model.ExceptionDto
import com.sydarix.qub.common.media.dto.ExceptionActionEnum
import com.sydarix.qub.toolbox.getErrorStringRes
import errors.PlayerException

/**
 * The error a player screen shows for an exception: no network or the generic server message, the
 * player's error code when a player raised it (0 otherwise), and a retry.
 */
fun toExceptionDto(exception: Exception): ExceptionDto = ExceptionDto(
    cause = exception,
    errorCode = (exception as? PlayerException)?.errorCode?.toIntOrNull() ?: 0,
    errorMessageResId = getErrorStringRes(exception),
    dialogAction = ExceptionActionEnum.RETRY,
    shouldDisplayDialog = true
)
