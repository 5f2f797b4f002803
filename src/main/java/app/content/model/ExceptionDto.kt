/*
 * Pairs an exception with an error code, a message resource, a dialog action and a show-dialog
 * flag.
 */
package app.content.model

import com.sydarix.qub.common.media.dto.ExceptionActionEnum

data class ExceptionDto (
    val cause: Exception,
    val errorCode: Int,
    val errorMessageResId: Int,
    val dialogAction: ExceptionActionEnum,
    val shouldDisplayDialog: Boolean
)
